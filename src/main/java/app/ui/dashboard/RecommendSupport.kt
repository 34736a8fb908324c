package app.ui.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.dashboard.RecommendActivity

/** The recommended-apps list below the scaffold's top bar. */
@Composable
fun RecommendActivityBody(activity: RecommendActivity, padding: PaddingValues) =
    RecommendListContent(activity).invoke(padding)

/** Runs the RecommendListAction body (stores [list] and shows it on [activity]'s page). */
fun RecommendListAction(list: List<*>, activity: RecommendActivity): suspend () -> Any? = {
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { c ->
        RecommendListAction(list, activity, null).invoke(kotlinx.coroutines.CoroutineScope(c.context), c)
    }
}
