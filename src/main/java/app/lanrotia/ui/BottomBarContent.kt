/*
 * Composes the bottom bar of the single character page from the activity's view model. The work at
 * the current index fills the info row, and two launched effects react to changes of the scroll
 * index and of the current filter. The current index, scroll index and filter are state objects
 * held by the view model or the activity and captured once with remember, so this composable
 * shares them with the effects and with the thumbnail row it passes them to. The middle icon flips
 * a local flag that shows or hides the filter panel. The companion's updatePopup either shows the
 * current single's note or dismisses the open popup, depending on the filter.
 */
package app.lanrotia.ui

import android.widget.PopupWindow

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.lanrotia.action.SingleAction
import app.ui.ActionLambda as ContextAction
import app.lanrotia.data.ImageFilter
import app.lanrotia.data.SingleHelper
import app.lanrotia.effect.ObserveState
import app.locale.LocaleText.pick as chineseText
import app.theme.AppColors.accentColor as IconHighlight
import app.theme.AppTextStyles.tag as TagTextStyle
import app.theme.AppColors.charRowBackground as ThumbnailBarBackground
import app.theme.getSecondBrand as tagColor
import app.theme.ColorFilters.tint as tintFilter
import app.resource.UiHelper
import app.resource.clickableWithColor
import app.resource.loadPainter

import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity

/**
 * Bottom bar of the single character page: the info row with the action icons
 * above a horizontal strip of thumbnails.
 */
class BottomBarContent(
    private val activity: SingleActivity,
    private val index: Int
) {
    /**
     * Declared as a composable operator, so an instance is called like a function inside
     * composition.
     */
    @Composable
    operator fun invoke() {
        ObserveState(activity.viewModel.uiState)
        val listState = rememberLazyListState()
        val works = activity.viewModel.works
        // remember keeps the same state object across recompositions, and reading intValue below
        // subscribes this composable, so a new index recomposes the bar with the new single.
        val currentIndex = remember { activity.viewModel.currentIndex }
        val scrollIndex = remember { activity.viewModel.scrollIndex }
        // Indexed without a bounds check, so works must have an entry at currentIndex; an empty
        // list throws here.
        val single = works[currentIndex.intValue]
        // Local to this composition, so the panel starts hidden whenever the bar enters
        // composition again.
        val showPanel = remember { mutableStateOf(false) }
        val currentFilter = remember { activity.currentFilter }
        // Keyed on the scroll index value: each change cancels the running effect and starts the
        // ScrollToIndexEffect built in that recomposition, which is passed as the effect block.
        LaunchedEffect(
            scrollIndex.intValue,
            ScrollToIndexEffect(listState, scrollIndex, currentIndex, works, activity, currentFilter)
        )
        // Relaunches FilterChangeEffect whenever the selected filter changes; other recompositions
        // leave the running one alone.
        LaunchedEffect(
            currentFilter.value,
            FilterChangeEffect(works, activity, currentIndex, currentFilter)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The filter panel slides in above the info row when showPanel becomes true and
            // animates out when it turns false.
            AnimatedVisibility(visible = showPanel.value) {
                FilterWidgetContent(activity, index, currentFilter)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 5.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A repeated single gets a single tag and no values; any other single shows
                // radical and structure pairs.
                if (single.repeat) {
                    HeaderView(
                        chineseText("重复符号", "重複符號"),
                        MaterialTheme.colorScheme.tagColor()
                    )
                } else {
                    HeaderView(UiHelper.localize("radical"), MaterialTheme.colorScheme.tagColor())
                    // A null radical is shown as ValueView's fixed fallback text.
                    ValueView(single.radical)
                    HeaderView(UiHelper.localize("structure"), MaterialTheme.colorScheme.primary)
                    ValueView(single.toChineseStructure())
                }
                // The weighted spacer takes all free width, pushing the three icons to the end of
                // the row.
                Spacer(Modifier.weight(1f))
                val context = LocalContext.current

                // The state's color goes both to clickableWithColor and to the tint filter, so the
                // icon is drawn in whatever color that state currently holds.
                val firstState = rememberClickableColorState(
                    IconHighlight,
                    MaterialTheme.colorScheme.onSurfaceVariant
                )
                val firstPainter = loadPainter(2131165273)
                val firstFilter = tintFilter(firstState.color)
                // A click runs SingleAction with id 7 on the single read in this composition.
                Image(
                    painter = firstPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(26.dp)
                        .clickableWithColor(firstState, SingleAction(single, activity, context, 7)),
                    colorFilter = firstFilter
                )
                VerticalDivider(
                    Modifier
                        .padding(8.dp)
                        .width(0.3.dp)
                        .height(10.dp)
                )

                val panelState = rememberClickableColorState(
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.onSurfaceVariant
                )
                val panelPainter = loadPainter(2131165399)
                val panelFilter = tintFilter(panelState.color)
                val panelModifier = Modifier.size(23.dp)
                // remember keeps one lambda across recompositions; it reads showPanel when it
                // runs, so each click flips the current value instead of a captured one.
                val togglePanel = remember { { showPanel.value = !showPanel.value } }
                Image(
                    painter = panelPainter,
                    contentDescription = null,
                    modifier = panelModifier.clickableWithColor(panelState, togglePanel),
                    colorFilter = panelFilter
                )
                VerticalDivider(
                    Modifier
                        .padding(8.dp)
                        .width(0.3.dp)
                        .height(10.dp)
                )

                val lastState = rememberClickableColorState(
                    IconHighlight,
                    MaterialTheme.colorScheme.onSurfaceVariant
                )
                val lastPainter = loadPainter(2131165350)
                val lastFilter = tintFilter(lastState.color)
                // The 3dp padding sits inside the 24dp size, so the drawn icon is 18dp while the
                // touch area stays 24dp.
                Image(
                    painter = lastPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(3.dp)
                        .clickableWithColor(lastState, ContextAction(6, activity, context)),
                    colorFilter = lastFilter
                )
                // Keeps the last icon 10dp from the row's end.
                horizontalSpacer(10.dp)
            }
            // listState is the same object handed to ScrollToIndexEffect, which is how that effect
            // scrolls this strip.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThumbnailBarBackground)
                    .padding(vertical = 12.dp),
                state = listState,
                verticalAlignment = Alignment.CenterVertically,
                content = ThumbnailRowContent(index, works, activity, currentIndex)
            )
        }
    }

    companion object {
        /** A thumbnail was picked (SingleSelectCoroutine): shows or dismisses the note of the new single. */
        @JvmStatic
        fun handleItemClick(list: List<LanrotiaSingle>, activity: SingleActivity, currentIndex: MutableIntState, currentFilter: MutableState<ImageFilter>) =
            updatePopup(list, activity, currentIndex, currentFilter)

        /** Shows the popup for the current single unless the original image is shown, else dismisses it. */
        @JvmStatic
        fun updatePopup(
            list: List<LanrotiaSingle>,
            activity: SingleActivity,
            currentIndex: MutableIntState,
            currentFilter: MutableState<ImageFilter>
        ) {
            // Reads the index at call time, so it throws if the index is outside the list.
            val single = list[currentIndex.intValue]
            // Both conditions are needed: an annotated single viewed with the Original filter
            // takes the dismiss branch, as does any single without an annotation.
            if (SingleHelper.hasAnnotation(single) && currentFilter.value != ImageFilter.Original) {
                UiHelper.showPopup(activity, SingleHelper.formatAnnotation(SingleHelper.annotationOf(single)))
            } else {
                // get() may return null when no popup is held, and the safe call then makes
                // dismissal a no-op.
                val window: PopupWindow? = UiHelper.currentPopup.get()
                window?.dismiss()
            }
        }

        /**
         * Meant for use inside a Row: the spacers give 5dp before and 3dp after the tag, and one
         * color serves for both border and text.
         */
        @Composable
        fun HeaderView(text: String, color: Color) {
            horizontalSpacer(5.dp)
            Text(
                text = text,
                modifier = Modifier
                    .border(0.5.dp, color, RoundedCornerShape(5.dp))
                    .wrapContentSize()
                    .padding(horizontal = 4.dp, vertical = 1.dp),
                color = color,
                fontSize = 12.sp,
                style = TagTextStyle
            )
            horizontalSpacer(3.dp)
        }

        @Composable
        fun ValueView(text: String?) {
            // A null value shows a fixed fallback text rather than an empty slot.
            Text(
                text = text ?: "未知",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
