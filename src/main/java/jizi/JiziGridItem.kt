package jizi

import androidx.compose.runtime.Composable
import app.ui.tool.CharSelectionState
import com.galterel.shufa.ui.tool.JiziActivity

/** One cell of the jizi candidate grid (UiActionHandler kind 10): the activity's CandidateItem. */
@Composable
fun JiziGridItem(activity: JiziActivity, item: Any?, index: Int = 0) {
    activity.CandidateItem(JiziActivity.itemSize, index, item as CharSelectionState)
}
