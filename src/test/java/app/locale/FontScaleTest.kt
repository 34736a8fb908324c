/*
 * Builds AboutActivity under a 1.3 system font scale and checks the scale that the activity's
 * resources report.
 */
package app.locale

import com.galterel.shufa.ui.dashboard.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FontScaleTest {
    /** A large system font (1.3) is held at 1.15 on the app's screens (BaseActivity.attachBaseContext). */
    @Test
    @Config(fontScale = 1.3f)
    fun largeSystemFontIsLimited() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The 0.001 tolerance absorbs float rounding of the stored scale.
        assertEquals(1.15f, activity.resources.configuration.fontScale, 0.001f)
    }
}
