/*
 * Draws the top bar of the single-work viewer: a back icon, a centred title with the current
 * position out of the total, a favorite toggle, another action icon and an overflow menu. The view
 * model's selected index picks which single is shown. The collection list is observed from
 * CollectionRepository's LiveData, so the favorite icon follows its changes. The favorite action
 * is handed the needRefresh state, and the effect keyed on it recomputes isFavorite. After the
 * bar, a bottom dialog and the message host dialog are composed from view-model state.
 */
package app.lanrotia.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.ColorFilters
import app.ui.compose.BackPressHandler
import app.ui.compose.SingleMenuContent
import app.ui.ActionLambda
import app.resource.annotatedStringFromHtml
import app.resource.clickable as clickableAction
import app.resource.loadPainter
import app.calligraphy.CalligraphyTextUtils
import app.calligraphy.CollectionRepository
import app.calligraphy.WorkFilter
import app.util.CollectionUtils

import com.galterel.shufa.ui.lanrotia.SingleActivity

/**
 * Holds the activity so the composable can read its view model and pass it to click actions;
 * calling the instance composes the bar.
 */
class SingleNavigationBarContent(
        private val activity: SingleActivity
) {
    @Composable
    operator fun invoke() {
        // remember keeps the same state object across recompositions, and reading intValue below
        // subscribes this composition, so a new selection recomposes the bar with another single.
        val currentIndex = remember { activity.viewModel.selectedIndex }
        // Requires the selected index to lie in 0 until singles.size; the list is indexed
        // directly.
        val singleWork = activity.viewModel.singles[currentIndex.intValue]
        val showMenu = remember { mutableStateOf(false) }

        // Null when no dispatcher owner is provided; the nullable value goes to BackPressHandler
        // unchanged.
        val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // observeAsState yields null until the LiveData first emits, so isCollected can first be
        // called with a null list.
        val collectionList by CollectionRepository.getCollectionLive().observeAsState()
        // Recomputed when the collection list or the selected single changes, and also
        // refreshed through the needRefresh effect below.
        val isFavorite = remember(collectionList, singleWork.id) {
            mutableStateOf(CollectionUtils.isCollected(collectionList, WorkFilter.Single, singleWork.id))
        }

        // Its boolean value has no meaning of its own; each flip, either way, restarts the effect
        // below.
        val needRefresh = remember { mutableStateOf(false) }

        // Re-checks the favorite state whenever needRefresh is toggled
        LaunchedEffect(needRefresh.value) {
            // This also runs on first composition, repeating the remember computation, and it
            // reads the collectionList captured by the current composition.
            isFavorite.value = CollectionUtils.isCollected(collectionList, WorkFilter.Single, singleWork.id)
        }
        Row(
                modifier = Modifier
                        .background(color = MaterialTheme.colorScheme.background)
                        .padding(horizontal = 5.dp)
                        .fillMaxWidth()
                        .height(AppTextStyles.barHeight),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The back icon routes clicks through BackPressHandler with the dispatcher found
            // above.
            Image(
                    painter = loadPainter(2131165293),
                    contentDescription = null,
                    modifier = Modifier
                            .fillMaxHeight()
                            .width(30.dp)
                            .padding(horizontal = 5.dp)
                            .clickableAction(BackPressHandler(onBackPressedDispatcher, 2)),
                    alignment = Alignment.CenterStart,
                    colorFilter = ColorFilters.tintOf(MaterialTheme.colorScheme.tertiary),
            )
            // The index is zero-based, so with index 2 of 10 singles the small suffix reads 3/10.
            // weight(1f) gives the title all the width the fixed-width icons leave.
            Text(
                    text = annotatedStringFromHtml(
                            AppTextStyles.smallTextStyle.fontSize,
                            CalligraphyTextUtils.displayChar(singleWork) + " <small>${currentIndex.intValue + 1}/${activity.viewModel.singles.size}</small>"
                    ),
                    modifier = Modifier.weight(1.0f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp,
                    fontWeight = AppTextStyles.titleFontWeight,
                    textAlign = TextAlign.Center,
            )
            // The icon resource switches on isFavorite. The click action receives needRefresh,
            // which lets it restart the effect that re-reads the favorite state.
            Image(
                    painter = painterResource(id = if (isFavorite.value) 2131165319 else 2131165318),
                    contentDescription = null,
                    modifier = Modifier
                            .width(30.dp)
                            .padding(horizontal = 4.2.dp)
                            .clickableAction(SingleItemAction(activity, singleWork, needRefresh, 0)),
                    colorFilter = ColorFilters.tintOf(AppColors.iconColor()),
            )

            horizontalSpacer(3.dp)
            // This icon's action is built from singleWork and the activity.
            Image(
                    painter = loadPainter(2131165295),
                    contentDescription = null,
                    modifier = Modifier
                            .width(30.dp)
                            .padding(horizontal = 5.dp)
                            .clickableAction(ActionLambda(7, singleWork, activity)),
                    colorFilter = ColorFilters.tintOf(AppColors.iconColor())
            )
            // The menu icon and DropdownMenu share this 28dp Row, so the menu opens anchored to
            // this slot.
            Row(
                    modifier = Modifier
                            .fillMaxHeight()
                            .width(28.dp),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                        painter = loadPainter(2131165431),
                        contentDescription = null,
                        modifier = Modifier
                                .fillMaxWidth()
                                .height(36.dp)
                                .padding(horizontal = 4.dp)
                                .clickableAction { showMenu.value = true },
                        colorFilter = ColorFilters.tintOf(AppColors.iconColor())
                )

                // The menu is shown while showMenu is true, and dismissing it clears the flag.
                // SingleMenuContent gets the same state, so its items can close the menu too.
                DropdownMenu(
                        expanded = showMenu.value,
                        onDismissRequest = { showMenu.value = false },
                        modifier = Modifier
                                .crop(AppTextStyles.menuWidth)
                                .background(color = MaterialTheme.colorScheme.surface),
                        content = {
                            SingleMenuContent(singleWork, activity, showMenu)
                        },
                )
            }
        }
        // This is composed after the Row, beside the bar rather than inside it, and shows only
        // while the view model's showKanwuDialog flag is true.
        if (activity.viewModel.showKanwuDialog.value) {
            kanwuBottomDialog(activity.viewModel)
        }
        // Whatever the view model's messageHost holds is shown through AppDialog on every
        // composition.
        app.view.compose.AppDialog(activity.viewModel.messageHost)
    }
}
