/*
 * Renders the full-screen list of singles for one work. A header shows the work's single count and
 * a sort-order button that opens a dropdown menu, followed by a lazy list, with a preview drawn
 * over everything. The view model, work, menu state, list state, spacing and context all come in
 * at construction, and invoke receives the surrounding padding values. showMenu is shared by the
 * button, which sets it true, the menu's dismiss handler, which sets it false, and
 * SortMenuContent.
 */
package app.lanrotia.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.R
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import app.resource.NormalHorizontalDivider
import app.resource.UiHelper
import app.resource.annotatedStringFromHtml
import app.resource.loadPainter
import app.theme.AppColors
import app.theme.AppTextStyles
import app.ui.compose2.ActionLambda
import app.ui.home.SinglePreview

internal class AllSinglesView(
    private val viewModel: AllSingleViewModel,
    private val work: LanrotiaWork,
    private val showMenu: MutableState<Boolean>,
    private val listState: LazyListState,
    private val listSpacing: Float,
    private val context: Context
) {
    /**
     * Only the top padding is applied. Bottom and side padding are ignored, so the surface
     * background fills to the bottom edge.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        Box(
            modifier = Modifier
                .padding(top = it.calculateTopPadding())
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                NormalHorizontalDivider()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label joins a localized string with the work's single count formatted as
                    // HTML. annotatedStringFromHtml gets the same 13sp size as the Text.
                    Text(
                        text = annotatedStringFromHtml(
                            13.sp,
                            UiHelper.localize("single_zi") + " " + formatCountHtml(work.singleCount)
                        ),
                        fontSize = 13.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Box(modifier = Modifier.wrapContentSize()) {
                        // The click lambda is wrapped in remember, so the same instance is kept
                        // across recompositions. All it does is set showMenu to true.
                        Row(
                            modifier = Modifier
                                .wrapContentSize()
                                .clip(RoundedCornerShape(3.dp))
                                .clickable(onClick = remember { { showMenu.value = true } })
                                .padding(horizontal = 3.dp, vertical = 2.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = loadPainter(R.drawable.order),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = AppColors.accentColor()
                            )
                            horizontalSpacer(2.dp)
                            // The label is the current order type's chinese property followed by a
                            // fixed suffix. Because it reads orderType.value, it recomposes
                            // whenever the order changes.
                            Text(
                                text = viewModel.orderType.value.chinese + "排序",
                                fontSize = 13.5.sp,
                                color = AppColors.accentColor()
                            )
                        }
                        // The menu's expanded state is read straight from showMenu, so it opens
                        // and closes only as that state changes. Dismissing the menu clears the
                        // state.
                        DropdownMenu(
                            expanded = showMenu.value,
                            onDismissRequest = remember { { showMenu.value = false } },
                            modifier = Modifier.crop(AppTextStyles.menuStyle)
                                .background(MaterialTheme.colorScheme.surface)
                        ) {
                            // SortMenuContent receives both the view model and showMenu, so it
                            // works on the same open state as this menu.
                            SortMenuContent(viewModel, showMenu)
                        }
                    }
                }
                // The list is rebuilt whenever the sort order or the list key changes.
                key(viewModel.orderType.value, viewModel.listKey.value) {
                    // listState is owned by the caller, so the scroll position is held outside
                    // this view. The item content comes from LazyContentBuilder, using the view
                    // model, listSpacing and context.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        content = LazyContentBuilder(0, viewModel, listSpacing, context)
                    )
                }
            }
            // SinglePreview is placed after the Column inside the Box, so it is drawn on top of
            // the list. It gets the view model's grouped singles and current single, plus an
            // ActionLambda built with the context and view model.
            SinglePreview(
                viewModel,
                viewModel.groupedSingles.value,
                viewModel.currentSingle.value,
                ActionLambda(3, context, viewModel)
            )
        }
    }
}
