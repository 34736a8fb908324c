package com.galterel.shufa

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
    @get:Rule val compose = createEmptyComposeRule()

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
            intent = nextStarted(activity, 3000)
            screenshot(activity, File(screens, "%02d-%s.png".format(++shot, type.simpleName)))
            val agree = compose.onAllNodesWithText(AGREE)
            if (intent == null && agree.fetchSemanticsNodes().isNotEmpty()) {
                agree[0].performClick()
                intent = nextStarted(activity, 30000)
                screenshot(activity, File(screens, "%02d-%s.png".format(++shot, type.simpleName)))
            }
        }
        StubServer.stop()
    }

    /** Runs the main looper until the activity starts another one, or the time is up. */
    private fun nextStarted(activity: Activity, millis: Long): Intent? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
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
