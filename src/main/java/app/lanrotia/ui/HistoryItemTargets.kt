package app.lanrotia.ui

import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.ui.tool.CharSelectionState
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.dashboard.BrowseHistoryActivity
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import com.galterel.shufa.ui.tool.JiziActivity

/** The cells' actions of HistoryItemContent (works page, browse history, jizi candidates). */

/** A tap on a works-page cell: selects (opens) the works of the cell; [open] is always true there. */
@Suppress("UNUSED_PARAMETER")
fun BaseLanrotiaViewModel.selectWorks(works: List<LanrotiaWork>, open: Boolean) = handleWorkSelection(works)

/** A tap on a browse-history cell: opens the work's viewer. */
@Suppress("FunctionName")
fun JVM_BrowseHistory(activity: BrowseHistoryActivity, work: LanrotiaWork) {
    activity.startActivity(Intent(activity, WorkActivity::class.java).putExtra("workId", work.id))
}

/** A jizi candidate cell (JiziActivity.CandidateItem) in compiled form; [size] is in dp. */
@Suppress("UNUSED_PARAMETER")
fun JiziActivity.candidateItem(size: Float, index: Int, changed: Int, composer: Composer, item: CharSelectionState) =
    composeWith(composer) { CandidateItem(size.dp, index, item) }
