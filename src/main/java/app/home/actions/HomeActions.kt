/*
 * Packs thirty small callbacks into one function type from Any to Any, and the integer kind
 * chooses which branch runs. Each shared instance in the companion fixes one kind. invoke casts
 * its argument to the type that branch expects before acting: building a pager state, compositing
 * the scrim colour, marking a pop-up to save state, saving rotation toggles, starting dashboard
 * screens or reading a script's name. A value of any other type makes the cast throw
 * ClassCastException.
 */
package app.home.actions

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.material3.DrawerValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.navigation.PopUpToBuilder
import app.calligraphy.AppSettings
import app.calligraphy.Calligrapher
import app.calligraphy.CalligraphyScript
import com.google.accompanist.pager.PagerState
import com.galterel.shufa.ui.dashboard.AboutActivity
import com.galterel.shufa.ui.dashboard.BrowseHistoryActivity
import com.galterel.shufa.ui.dashboard.CollectionActivity
import com.galterel.shufa.ui.dashboard.FeedbackActivity
import com.galterel.shufa.ui.dashboard.RecommendActivity
import com.galterel.shufa.ui.dashboard.SettingsActivity
import app.ui.dashboard.SettingKey
import widget.ConfirmDialogState
import ui.theme.ThemeDefaults
import app.calligraphy.tools.LanrotiaSettings

/**
 * The kind is set once at construction, so a given instance always takes the same branch in every
 * invoke and open overload.
 */
class HomeActions(val kind: Int) : (Any) -> Any {

    companion object {
        /**
         * Expects a list whose first element is the page index to restore.
         */
        @JvmField val restorePagerState = HomeActions(0)
        @JvmField val compositeScrim = HomeActions(1)
        @JvmField val ignoreFloat = HomeActions(2)
        @JvmField val savePopUpState = HomeActions(3)
        @JvmField val ignoreConfirm4 = HomeActions(4)
        @JvmField val ignoreConfirm5 = HomeActions(5)
        @JvmField val ignoreConfirm6 = HomeActions(6)
        @JvmField val ignoreConfirm7 = HomeActions(7)
        @JvmField val acceptDrawerValue = HomeActions(8)
        @JvmField val acceptText9 = HomeActions(9)
        @JvmField val ignoreToggle = HomeActions(10)
        @JvmField val setHomeRotate = HomeActions(11)
        @JvmField val setSingleRotate = HomeActions(12)
        @JvmField val ignoreContext = HomeActions(13)
        @JvmField val openCollection = HomeActions(14)
        @JvmField val openBrowseHistory = HomeActions(15)
        @JvmField val openAbout = HomeActions(16)
        @JvmField val openFeedback = HomeActions(17)
        @JvmField val openRecommend = HomeActions(18)
        @JvmField val openSettings = HomeActions(19)
        @JvmField val acceptText20 = HomeActions(20)
        @JvmField val acceptText21 = HomeActions(21)
        @JvmField val boxInt22 = HomeActions(22)
        @JvmField val boxInt23 = HomeActions(23)
        @JvmField val longChinese24 = HomeActions(24)
        @JvmField val ignoreConfirm25 = HomeActions(25)
        @JvmField val acceptText26 = HomeActions(26)
        @JvmField val calligrapherScript = HomeActions(27)
        @JvmField val longChinese28 = HomeActions(28)
        @JvmField val ignoreBitmap = HomeActions(29)
    }

    fun longChineseOf(script: CalligraphyScript): String {
        return script.longChinese
    }

    /**
     * Kind 13 does nothing, and kinds 14 to 18 each start one dashboard activity; every other
     * kind, including 19 for openSettings, reaches the else branch.
     */
    fun open(context: Context) {
        when (kind) {
            13 -> {}
            14 -> context.startActivity(Intent(context, CollectionActivity::class.java))
            15 -> context.startActivity(Intent(context, BrowseHistoryActivity::class.java))
            16 -> context.startActivity(Intent(context, AboutActivity::class.java))
            17 -> context.startActivity(Intent(context, FeedbackActivity::class.java))
            18 -> context.startActivity(Intent(context, RecommendActivity::class.java))
            else -> {
                // Settings opens on the home section
                val intent = Intent(context, SettingsActivity::class.java)
                // The extra key is the class's simple name, SettingKey, and the value is
                // SettingKey.Home converted with toString.
                intent.putExtra(SettingKey::class.simpleName, SettingKey.Home.toString())
                context.startActivity(intent)
            }
        }
    }

    fun onDialogState(state: ConfirmDialogState) {
    }

    /**
     * Returns true whatever text is passed; kinds 9, 20, 21 and 26 route here.
     */
    fun invoke(text: String): Boolean {
        return true
    }

    /**
     * Kind 10 does nothing, kind 11 writes homeRotate, and any other kind writes singleRotate;
     * each write saves the flag through AppSettings first and then sets the matching
     * LanrotiaSettings value.
     */
    fun invoke(enabled: Boolean) {
        when (kind) {
            10 -> {}
            11 -> {
                AppSettings.putBoolean("homeRotate", enabled)
                LanrotiaSettings.homeRotate.value = enabled
            }
            else -> {
                AppSettings.putBoolean("singleRotate", enabled)
                LanrotiaSettings.singleRotate.value = enabled
            }
        }
    }

    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                // The list cast is unchecked, and only the first element is read, so an empty list
                // throws IndexOutOfBoundsException.
                val p0 = (value as kotlin.collections.List<Any>)
                val p1 = (p0.component1() as kotlin.Int)
                PagerState(p1)
            }
            // Draws the theme scrim colour over the given colour and returns the resulting Color.
            1 -> ThemeDefaults.scrimColor.compositeOver(value as Color)
            2 -> {
                (value as Number).toFloat()
                Unit
            }
            3 -> {
                (value as PopUpToBuilder).saveState = true
                Unit
            }
            4, 5, 6, 7, 25 -> {
                onDialogState(value as ConfirmDialogState)
                Unit
            }
            8 -> {
                value as DrawerValue
                true
            }
            9, 20, 21, 26 -> invoke(value as String)
            10, 11, 12 -> {
                invoke(value as Boolean)
                Unit
            }
            13, 14, 15, 16, 17, 18, 19 -> {
                open(value as Context)
                Unit
            }
            // The conversion truncates toward zero, so 2.7 becomes 2.
            22, 23 -> (value as Number).toInt()
            24, 28 -> longChineseOf(value as CalligraphyScript)
            27 -> (value as Calligrapher).script()
            else -> {
                value as Bitmap
                Unit
            }
        }
    }
}
