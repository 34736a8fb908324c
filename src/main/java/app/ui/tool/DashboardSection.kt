/*
 * Maps a numeric route to one composable body, so a single function object can stand in for many
 * different screens. The Compose runtime calls invoke with a Composer. The code then casts the
 * stored scope to the type that the chosen route expects. It passes the Composer on, together with
 * flags built from slotId. The Suppress annotation lets this file call runtime members that are
 * normally hidden outside their module, such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.tool

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galterel.shufa.ui.article.MainArticleViewModel
import com.galterel.shufa.ui.tool.JfConvertViewModel
import com.galterel.shufa.ui.tool.JfConverterActivity
import com.galterel.shufa.ui.tool.JhzViewModel
import com.galterel.shufa.ui.tool.JianhuaziActivity
import com.galterel.shufa.ui.tool.JiziPageViewModel
import com.galterel.shufa.ui.tool.PuzzleActivity
import com.galterel.shufa.ui.tool.PuzzleViewModel
import com.galterel.shufa.verify.FindbackActivity
import com.galterel.shufa.verify.FindbackViewModel
import com.galterel.shufa.verify.PhoneVerifyActivity
import com.galterel.shufa.verify.PhoneViewModel
import java.util.Map

/**
 * A function of (Composer, Int) that can be passed wherever a composable lambda is accepted;
 * scope, slotId and routeId are fixed when it is built.
 */
class DashboardSection(
    val scope: Any,
    val slotId: Int,
    val routeId: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The Int argument is not read: the flags passed on always come from slotId, with bit 0 set
     * (slotId 6 becomes 7, and 7 stays 7).
     */
    override fun invoke(receiver: Composer, presentation: Int) {
        // Each branch casts scope without checking it, so a scope whose type does not match its
        // route throws ClassCastException. Any routeId outside 0 to 13 falls through to the phone
        // login screen.
        when (routeId) {
            0 -> (scope as JfConverterActivity).Content(receiver, updateChangedFlags(slotId or 1))
            1 -> JfConvertScreen(scope as JfConvertViewModel, receiver, updateChangedFlags(slotId or 1))
            2 -> (scope as JianhuaziActivity).Content(receiver, updateChangedFlags(slotId or 1))
            3 -> JianhuaziPage(scope as JhzViewModel, receiver, updateChangedFlags(slotId or 1))
            // This route expects a java.util.Map rather than a view model or an activity.
            4 -> StatisticView(scope as Map<*, *>, receiver, updateChangedFlags(slotId or 1))
            5 -> JiziPageScreen(scope as JiziPageViewModel, receiver, updateChangedFlags(slotId or 1))
            6 -> PuzzleActivity.PageContent(scope as PuzzleActivity, receiver, updateChangedFlags(slotId or 1))
            7 -> PuzzlePage2(scope as PuzzleViewModel, receiver, updateChangedFlags(slotId or 1))
            8 -> MainArticleScreen(scope as MainArticleViewModel, receiver, updateChangedFlags(slotId or 1))
            // Routes 9 and 10 take a layout scope instead of a screen object, so they produce
            // spacers inside a Row or a Column.
            9 -> app.resource.UiHelper.fillRowSpace(scope as RowScope, receiver, updateChangedFlags(slotId or 1))
            10 -> app.resource.UiHelper.fillColumnSpacer(scope as ColumnScope, receiver, updateChangedFlags(slotId or 1))
            11 -> (scope as FindbackActivity).Content(receiver, updateChangedFlags(slotId or 1))
            12 -> FindbackScreen(scope as FindbackViewModel, receiver, updateChangedFlags(slotId or 1))
            13 -> (scope as PhoneVerifyActivity).Content(receiver, updateChangedFlags(slotId or 1))
            else -> PhoneLoginScreen(scope as PhoneViewModel, receiver, updateChangedFlags(slotId or 1))
        }
    }
}
