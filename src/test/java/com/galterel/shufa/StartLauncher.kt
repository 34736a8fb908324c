package com.galterel.shufa

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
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
 * screen to target/screens/. On a first start it taps the agreement's agree button, as a user would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher {
    @Test
    fun start() {
        StubServer.start()
        val context = ApplicationProvider.getApplicationContext<App>()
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
