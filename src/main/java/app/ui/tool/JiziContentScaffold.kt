/*
 * Builds the Jizi tool screen entirely from Compose state held on activity.viewModel. A loading
 * dialog sits outside a white box that takes only the top inset. The box stacks a message dialog,
 * a divider, the activity's panel, and a sliding font filter overlay. Two bottom sheets are added
 * after the box according to independent flags, so reading these state values makes each part
 * recompose when its flag changes.
 */
package app.ui.tool

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.lanrotia.ui.ScreenLambda
import app.home.actions.HomeActions
import app.resource.NormalHorizontalDivider
import app.view.compose.AppDialog
import app.view.compose.LoadingDialog as LoadingDialogWithData
import com.galterel.shufa.ui.tool.JiziActivity

/**
 * Only the top padding from paddingValues is applied, so bottom and side insets are not reserved
 * here.
 */
@Composable
fun JiziContentScaffold(activity: JiziActivity, paddingValues: PaddingValues) {
    // The loading dialog is composed before and outside the Box, so it is present whatever the box
    // shows.
    LoadingDialogWithData(activity.viewModel.loadingState)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding())
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        AppDialog(activity.viewModel.messageHost)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NormalHorizontalDivider()
            // While loading is visible, jiziPanel leaves composition entirely, and any remembered
            // state inside it is rebuilt when loading ends.
            if (!activity.viewModel.loadingState.visible.value) {
                activity.jiziPanel()
            }
        }
        // As the last child of the Box, the font filter overlay draws above the divider and panel
        // column, sliding vertically by the HomeActions offsets.
        AnimatedVisibility(
            visible = activity.viewModel.showFontFilter.value,
            enter = slideInVertically(initialOffsetY = HomeActions.toInteger22),
            exit = slideOutVertically(targetOffsetY = HomeActions.toInteger23),
            content = { ScreenLambda(activity, 9).invoke(this, androidx.compose.runtime.currentComposer, 0) }
        )
    }
    // These sheets are composed outside the Box, and because their flags are separate, both can be
    // shown at once.
    if (activity.viewModel.showAuthorFilter.value) {
        activity.selectAuthorBottomSheet()
    }
    if (activity.viewModel.showDialog.value) {
        activity.filterFontBottomSheet()
    }
}
