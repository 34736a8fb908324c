package app.ui.compose

import android.content.Context
import android.widget.Toast
import app.calligraphy.isFree
import app.calligraphy.tools.JiziItem
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import com.galterel.shufa.ui.lanrotia.SingleActivity
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import com.galterel.shufa.ui.lanrotia.model.SingleViewModel

/*
 * The targets UiEventHandler's branches name by their old file classes (SingleUtils, SingleDialogs)
 * and members, pointed at what the app has: a single's access check, the single viewer's pager,
 * the analyze view model's filter, the work chooser sheet.
 */
object UiEventTargets {
    /** A single opens when it is not a VIP single locked for this user. */
    fun isAvailable(single: LanrotiaSingle): Boolean = !isFree(single)

    /** The viewer's pages are the singles themselves. */
    fun toImageSource(single: LanrotiaSingle): LanrotiaSingle = single

    /** A locked single: the VIP prompt in the single page's dialog, elsewhere a short message. */
    fun showSingle(context: Context, single: LanrotiaSingle) {
        val message = app.locale.LocaleText.pick("该单字为VIP内容", "該單字為VIP內容")
        if (context is SingleActivity) context.viewModel.messageHost.showVipPrompt(context, message)
        else Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/** The single page's pager seen as an image viewer: opening a single turns to its page. */
class SingleViewer(private val model: SingleViewModel) {
    fun open(activity: SingleActivity, single: LanrotiaSingle) {
        val index = model.singles.indexOf(single)
        if (index >= 0) model.currentPage.intValue = index
    }
}

val SingleViewModel.viewer: SingleViewer get() = SingleViewer(this)

/** Applies an analyze option to the current image (the thumbnail strip's filter). */
fun AnalyzeViewModel.analyze(target: JiziItem, context: Context, updateHistory: Boolean, filterArg: Int?): Boolean =
    applyFilter(target, context, updateHistory, filterArg)

/** One work opens directly; several are offered in the work sheet. */
fun BaseLanrotiaViewModel.chooseWork(works: List<LanrotiaWork>) = handleWorkSelection(works)

/** A selection toggle in the work page refreshes the page's text panel. */
fun WorkActivity.updateSelection() = updateTextPanel()
