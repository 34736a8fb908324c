package app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.databinding.ActivitySingleBinding
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import widget.ConfirmDialogState

// Members app.ui.ActionLambda reads under the names of the first build.

/** The single page's handwriting layer: the overlay ComposeView above the pager. */
val ActivitySingleBinding.drawPanel: View get() = composeView

/** Opens the work in WorkActivity (the message host shows any dialog the work page raises). */
@Suppress("UnusedReceiverParameter")
fun ConfirmDialogState.openWork(context: Context, work: LanrotiaWork) {
    context.startActivity(Intent(context, WorkActivity::class.java).putExtra("workId", work.id))
}

/** Each work's display flags of the settings page (reset to on by the settings menu). */
val LanrotiaViewModel.stateMap get() = worksByPeriodOrganized

/** A LanrotiaImage row read with nullable text columns; a null name, path or folder reads as "". */
internal fun LanrotiaImage(
    id: Int, fileName: String?, path: String?, text: String?, index: Int,
    workFolder: String?, workId: Int, singleCount: Int, textCht: String?
) = LanrotiaImage(id, fileName ?: "", path ?: "", text, index, workFolder ?: "", workId, singleCount, textCht)
