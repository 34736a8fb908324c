/*
 * Handles a menu choice for one single-character item, chosen by mode. Mode 0 toggles the favorite
 * in a coroutine on Dispatchers.IO within the activity's lifecycleScope, mode 1 opens the item's
 * work or photo, and any other value prefills and shows an error report.
 */
package app.lanrotia.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.util.getOriginalUrl
import app.ui.openWork
import widget.ConfirmDialogState
import app.resource.localize
import app.calligraphy.CalligraphyTextUtils
import app.locale.LocaleText
import app.locale.DateFormatter
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SingleItemAction(
    private val activity: SingleActivity,
    private val item: LanrotiaSingle,
    private val menuExpanded: MutableState<Boolean>,
    private val mode: Int,
) : () -> Unit {
    /**
     * This secondary constructor takes item first and fixes mode to 1, the open action.
     */
    constructor(item: LanrotiaSingle, activity: SingleActivity, menuExpanded: MutableState<Boolean>) :
            this(activity, item, menuExpanded, 1)

    override fun invoke() {
        val viewModel = activity.singleViewModel
        val item1 = item
        when (mode) {
            // The launch returns at once; the coroutine receives menuExpanded, and this branch
            // does not close the menu itself.
            0 -> activity.lifecycleScope.launch(Dispatchers.IO) { FavoriteToggleCoroutine(item, activity, menuExpanded) }
            1 -> {
                // Free items open their work; otherwise the original photo must already be cached
                if (CalligraphyTextUtils.isFree(item)) {
                    viewModel.dialogState.openWork(activity, CalligraphyTextUtils.getWorkOfSingle(item1))
                } else if (DateFormatter.findCachedFile(getOriginalUrl(viewModel.singles[viewModel.currentIndex.intValue])) != null) {
                    // The cache check above looks up the view model's current single rather than
                    // item, and the photo is shown with a null argument.
                    activity.showPhoto(null)
                } else {
                    // With no cached original, a confirm dialog shows the localized photo_loading
                    // message.
                    ConfirmDialogState.show(
                        viewModel.dialogState,
                        message = localize("photo_loading"),
                    )
                }
                // The menu closes after whichever of the three outcomes ran.
                menuExpanded.value = false
            }
            else -> {
                // Prefill the error report with the item's identifiers
                viewModel.reportText.value = LocaleText.pick("[勘误]", "[勘誤]") +
                    item1.id + "-" +
                    CalligraphyTextUtils.getWorkOfSingle(item1).folder + "-" +
                    item1.index + "-" +
                    item1.chars + "\n"
                // For example id 12, folder f, index 3 and chars 永 give "[勘误]12-f-3-永" and a
                // newline, or the 勘誤 form, as LocaleText.pick chooses.
                viewModel.showReport.value = true
                menuExpanded.value = false
            }
        }
    }
}
