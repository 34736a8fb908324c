package com.galterel.shufa

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * The start command (README "Start"): does the host's part only. It starts the server replacement, lets Robolectric
 * start the manifest's launcher activity, follows each activity the app starts and writes a screenshot of each
 * screen to target/screens/. On a first start it taps the agreement's agree button, as a user would. Like a device,
 * it has a device id (Settings.Secure.ANDROID_ID) before the app starts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher {
    @Test
    fun start() {
        StubServer.start()
        val context = ApplicationProvider.getApplicationContext<App>()
        setDeviceId(context)
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val screens = File("target/screens").apply { mkdirs() }
        var shot = 0
        while (intent != null && shot < 8) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            intent = Host.nextStarted(activity, 3000)
            screenshot(activity, File(screens, "%02d-%s.png".format(++shot, type.simpleName)))
            val agree = if (intent == null) Host.clickable(activity.window.decorView, AGREE) else null
            if (agree != null) {
                agree()
                intent = Host.nextStarted(activity, 30000)
                screenshot(activity, File(screens, "%02d-%s.png".format(++shot, type.simpleName)))
            }
        }
        StubServer.stop()
    }

    private fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }

    private companion object {
        const val AGREE = "同意"
    }
}

/**
 * A device has an id (Settings.Secure.ANDROID_ID) before any app starts. Android hands a read of that name through
 * Settings.System on to Settings.Secure; Robolectric's Settings.System does not, so the id is put there too.
 */
fun setDeviceId(context: Context, id: String = "5c1f3a9e7b2d4086") {
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, id)
    Settings.System.putString(context.contentResolver, Settings.Secure.ANDROID_ID, id)
}
