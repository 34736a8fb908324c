package app.calligraphy

// The roles of OpenCvHelper that are copies of library internals, moved here unchanged: OpenCV Manager
// AsyncServiceHelper install callbacks, a retrofit call adapter, an Alipay loading callback and context
// holder, an okhttp route database, a datastore preferences copy and kotlin SpreadBuilder.addSpread.
// Nothing in the app calls them; this file is left out of the build.

import android.content.Context
import android.os.RemoteException
import android.util.Log
import app.core.GlobalRegistry
import app.http.NetworkRoute
import app.locale.DeviceText
import app.network.CallFuture
import app.network.FutureCallback
import app.network.RemoteCall
import app.network.ResponseAdapter
import app.opencv.InstallCallback
import app.opencv.OpenCvServiceHelper
import app.opencv.engine.OpenCvEngineProxy
import app.payment.LoadingCallback
import app.scan.OpenCvLoadCallback
import app.service.OpenCvManager
import app.state.MapState
import app.util.MapUtils
import com.alipay.sdk.app.PayTask
import java.lang.reflect.Type
import java.util.Collections

class OpenCvHelper : LoadingCallback, InstallCallback, ResponseAdapter {
    constructor(state: MapState) {
        value = MapUtils.copyToMutable(state.values)
    }
    override fun dismissLoading() {
        (value as PayTask).dismissLoading()
    }

    override fun showLoading() {
    }

    override fun responseType(): Type {
        return value as Type
    }

    override fun adapt(call: RemoteCall): Any {
        val future = CallFuture(call)
        // Returns the future at once; the enqueued callback completes it later.
        call.enqueue(FutureCallback(1, this, future))
        return future
    }

    override fun cancel() {
        Log.d("OpenCVManager/Helper", "OpenCV library installation was canceled")
        // Clears the flag before unbinding, then reports status 3 through the callback.
        OpenCvServiceHelper.installationInProgress = false
        Log.d("OpenCVManager/Helper", "Init finished with status 3")
        Log.d("OpenCVManager/Helper", "Unbind from service")
        val helper = (value as OpenCvManager).helper as OpenCvServiceHelper
        helper.context.unbindService(helper.connection)
        Log.d("OpenCVManager/Helper", "Calling using callback")
        (helper.callback as OpenCvLoadCallback).onInitFinished(3)
    }

    override fun install() {
        Log.e("OpenCVManager/Helper", "Nothing to install we just wait current installation")
    }

    override fun waitInstall() {
        Log.d("OpenCVManager/Helper", "Waiting for current installation")

        // Unbinds in every path. Only a failed install reports status 2; a started install sends
        // no callback here.
        try {
            val helper = (value as OpenCvManager).helper as OpenCvServiceHelper
            if (!(helper.service as OpenCvEngineProxy).installVersion(helper.version)) {
                Log.d("OpenCVManager/Helper", "OpenCV package was not installed!")
                Log.d("OpenCVManager/Helper", "Init finished with status 2")
                Log.d("OpenCVManager/Helper", "Calling using callback")
                (helper.callback as OpenCvLoadCallback).onInitFinished(2)
            } else {
                Log.d("OpenCVManager/Helper", "Waiting for package installation")
            }

            Log.d("OpenCVManager/Helper", "Unbind from service")
            helper.context.unbindService(helper.connection)
        } catch (e: RemoteException) {
            e.printStackTrace()
            Log.d("OpenCVManager/Helper", "Init finished with status 255")
            Log.d("OpenCVManager/Helper", "Unbind from service")
            val helper = (value as OpenCvManager).helper as OpenCvServiceHelper
            helper.context.unbindService(helper.connection)
            Log.d("OpenCVManager/Helper", "Calling using callback")
            (helper.callback as OpenCvLoadCallback).onInitFinished(255)
        }
    }

    override fun getPackageName(): String {
        return "OpenCV library"
    }

    fun attach(context: Context) {
        // Locking the class lets concurrent attach calls create only one registry.
        synchronized(GlobalRegistry::class.java) {
            if (GlobalRegistry.instance == null) {
                GlobalRegistry.instance = GlobalRegistry()
            }
        }
        // Keeps the application context so no shorter-lived context stays referenced.
        value = context.applicationContext
    }

    // 将数组、集合或迭代器中的元素展开加入列表
    fun addSpread(spread: Any?) {
        // Null adds nothing.
        if (spread == null) {
            return
        }
        // Collection is tested before Iterable so collections take the bulk addAll path.
        when (spread) {
            is Array<*> -> if (spread.size > 0) {
                val list = value as ArrayList<Any?>
                list.ensureCapacity(list.size + spread.size)
                Collections.addAll(value as ArrayList<Any?>, *spread)
            }
            is Collection<*> -> (value as ArrayList<Any?>).addAll(spread)
            is Iterable<*> -> for (element in spread) {
                (value as ArrayList<Any?>).add(element)
            }
            is Iterator<*> -> while (spread.hasNext()) {
                (value as ArrayList<Any?>).add(spread.next())
            }
            else -> throw UnsupportedOperationException(
                androidx.compose.ui.focus.a.i(spread, StringBuilder("Don't know how to spread "))
            )
        }
    }

    @Synchronized
    fun removeRoute(route: NetworkRoute) {
        (value as MutableSet<Any?>).remove(route)
    }

    fun readText(): String {
        return DeviceText.read(value as Context, null)
    }

}
