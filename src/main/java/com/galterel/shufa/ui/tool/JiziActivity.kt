/*
 * Turns a piece of text into a grid of character candidates, each with a calligraphy thumbnail,
 * and narrows them by script fonts and by calligraphers. All screen state lives in JiziViewModel,
 * which is reached lazily through viewModelLazy. The composables read and write that view model's
 * states, and a LaunchedEffect calls updateCandidates whenever the input text, the fonts, the
 * calligrapher lists or refreshKey change. onCreate fills searchText from the intent extra, shows
 * a loading dialog and loads data on the IO dispatcher. The filter panel, font sheet and author
 * sheet each appear while a view-model flag is true and clear that flag when they close.
 */
package com.galterel.shufa.ui.tool

import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import lanrotia.LanrotiaRepository
import com.galterel.shufa.R
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.view.BaseComposeActivity
import components.FlowLayout
import components.rememberImageRequest
import image.NetworkImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.locale.LocaleText.pick as chooseText
import style.scriptColor
import style.scriptTypeOf
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.ColorFilters
import app.theme.getImageBorder as borderColor
import app.resource.NormalHorizontalDivider as LineDivider
import app.resource.UiHelper
import app.resource.displayHeight
import app.resource.displayWidth
import app.resource.loadPainter
import app.resource.clickable as simpleClickable
import utils.groupAuthors
import utils.joinOrDefault
import viewtools.ViewTracker
import app.lanrotia.ui.horizontalSpacer as WidthSpacer
import app.ui.tool.CharSelectionState
import app.ui.tool.single
import app.ui.tool.imageUrl
import app.ui.tool.hideBorder
import app.ui.tool.filteredSingles
import app.ui.tool.authorGroups
import app.ui.tool.FilterAuthorView as CalligrapherList
import app.ui.tool.FilterFontSheetContent
import app.ui.tool.JiziActivityAction

/**
 * ModalBottomSheet, rememberModalBottomSheetState and SheetState, used below, are marked
 * experimental in Material 3, which is why the class opts in.
 */
@OptIn(ExperimentalMaterial3Api::class)
class JiziActivity: BaseComposeActivity() {

    companion object {
        /**
         * Sets the width of one candidate cell, and together with itemSpacing the number of grid
         * columns. For a 340dp wide grid, (340 + 5) / (70 + 5) = 4.6, which becomes 4 columns.
         */
        val itemSize = 70.dp
        val itemSpacing = 5.dp
        /** [itemSize] in dp as a plain float, the form Java readers take (a Dp is a float there). */
        @JvmField val baseSize: Float = itemSize.value
        /** Size of a selected author tab's item; the same cell size as the candidate grid. */
        val selectedTabItemSize = itemSize

        /** The character state held by [state] (a State of the slot). */
        @JvmStatic
        fun readItemState(state: androidx.compose.runtime.State<*>): CharSelectionState = state.value as CharSelectionState

        /** The label of preferred-calligrapher slot [index] (首选书法家, 备选书法家1, 备选书法家2). */
        @JvmStatic
        fun getPanelTitle(activity: JiziActivity, index: Int): String = activity.slotLabel(index)

        /** Re-runs the dictionary search for the text already in [vm], so its results are shown on entry. */
        @JvmStatic
        fun buildHighlightedText(vm: com.galterel.shufa.ui.tool.BaseDictViewModel) = vm.reset()

        /** Closes a bottom sheet with its animation, then drops the sheet flags. */
        @JvmStatic
        fun hideSheet(scope: kotlinx.coroutines.CoroutineScope, sheetState: androidx.compose.material3.SheetState, activity: JiziActivity) {
            // invokeOnCompletion runs whether the hide animation finished or was cancelled.
            // Checking isVisible means the flags are cleared only when the sheet really ended up
            // hidden, so an interrupted hide leaves the sheet shown. Both flags are cleared,
            // whichever sheet was being closed.
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                if (!sheetState.isVisible) {
                    activity.viewModel.showAuthorSheet.value = false
                    activity.viewModel.showFontSheet.value = false
                }
            }
        }

        /** Takes [selected] as the preferred calligraphers, refilters the candidates and closes the sheet. */
        @JvmStatic
        fun confirmAuthorSelection(
            sheetState: androidx.compose.material3.SheetState,
            selected: androidx.compose.runtime.MutableState<List<app.calligraphy.Calligrapher>>,
            activity: JiziActivity,
            scope: kotlinx.coroutines.CoroutineScope,
        ) {
            // The new selection must be stored before applyFilters runs, so the filtering sees it.
            // The sheet is closed only after that.
            activity.viewModel.selectedAuthors.value = selected.value
            activity.viewModel.applyFilters()
            hideSheet(scope, sheetState, activity)
        }

        /** Takes the sheet's preferred and filter calligraphers over and searches again. */
        @JvmStatic
        fun applyFilters(activity: JiziActivity, pageList: androidx.compose.runtime.MutableState<List<Any>>, authorList: androidx.compose.runtime.MutableState<List<Any>>) {
            // Type erasure means these casts do not check each element. An element of another type
            // would only fail later, at the point where it is read as a Calligrapher.
            @Suppress("UNCHECKED_CAST")
            activity.viewModel.selectedAuthors.value = pageList.value as List<app.calligraphy.Calligrapher>
            @Suppress("UNCHECKED_CAST")
            activity.viewModel.filterAuthors.value = authorList.value as List<app.calligraphy.Calligrapher>
            // reset runs after both lists are written, so the new search uses both of them
            // together.
            activity.viewModel.reset()
        }
    }
    /**
     * Built by hand from the activity's store, factory and creation extras, as a viewModels()
     * delegate would be. The instance is created on the first read of value and lives in the
     * activity's ViewModelStore. viewModel() and the viewModel property both return this same
     * object.
     */
    private val viewModelLazy = ViewModelLazy(JiziViewModel::class, { this.viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    /**
     * Draws a section header: the title sits at the start and a red reset link sits at the end.
     * Tapping the link only calls onReset; the caller decides what gets cleared.
     */
    @Composable
    fun headerView(title: String, onReset: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp),
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 15.sp,
            )
            // Taking all the leftover width with weight pushes the reset link against the right
            // edge, whatever the title's length.
            Spacer(Modifier.weight(1f))
            Text(
                modifier = Modifier.wrapContentSize().simpleClickable { onReset() }.padding(2.dp),
                text = "重置",
                color = MaterialTheme.colorScheme.error,
                fontSize = 13.sp,
            )
            WidthSpacer(10.dp)
        }
    }

    /**
     * The panel is always drawn. Each overlay is drawn after it inside the same theme, so it lies
     * on top of it. The three flags are independent, so more than one overlay can be shown at a
     * time.
     */
    @Composable
    override fun ActivityContent() {
        AppTheme(onReady = {}) {
            JiziPanel()
            if (viewModel().showFilter.value) FilterBottomSheet()
            if (viewModel().showFontSheet.value) FilterFontBottomSheet()
            if (viewModel().showAuthorSheet.value) SelectAuthorBottomSheet()
        }
    }

    /**
     * Draws one grid cell: size wide and size + 15dp tall, leaving room for the label under the
     * image. Tapping the cell makes its index the selected one, and the cell is highlighted while
     * its index equals selectedIndex.
     */
    @Composable
    fun CandidateItem(size: androidx.compose.ui.unit.Dp, index: Int, item: CharSelectionState) {
        val isSelected = index == viewModel().selectedIndex.intValue
        // Sums the list sizes across all groups. For example, groups of 3 and 2 singles give 5, so
        // the label reads "X(5)". A null map counts as 0.
        val count = item.groupedSingles?.entries?.sumOf { e -> e.value.size } ?: 0
        val baseModifier = Modifier.width(size).height(15.dp + size)
        // The highlight background is applied before clickable and padding, so it covers the whole
        // cell, padding included.
        Column(
            modifier = (if (isSelected) baseModifier.background(AppColors.selectedBackground.value, RoundedCornerShape(3.dp)) else baseModifier)
                .clickable { viewModel().selectedIndex.intValue = index }
                .padding(horizontal = 7.dp, vertical = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Tapping the image calls preview(item) rather than changing the selection, as the
            // cell's own click does.
            val request = rememberImageRequest(item.imageUrl(), this@JiziActivity).build()
            val imageModifier = Modifier.fillMaxWidth().weight(1f)
            // The one-pixel frame is left off for items whose hideBorder is true.
            val borderedModifier = if (!item.hideBorder) imageModifier.border(1.dp, MaterialTheme.colorScheme.borderColor()) else imageModifier
            NetworkImage(
                request,
                borderedModifier.padding(vertical = 2.dp).clip(RoundedCornerShape(3.dp)).clipToBounds(),
                { viewModel().preview(item) },
            )
            Spacer(Modifier.height(1.dp))
            val label = "${item.character}($count)"
            // Items marked showAll get an underlined label in the primary colour. Other labels are
            // coloured by the script type of the work their current single belongs to.
            if (item.showAll) {
                Text(
                    label,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    textDecoration = TextDecoration.Underline,
                )
            } else {
                val single = item.single.value
                // Looked up on every recomposition. If no work is found, or no script type is
                // found for it, the label falls back to onSurface.
                val work = LanrotiaRepository.getWork(single.workId)
                val scriptType = if (work != null) scriptTypeOf(work) else null
                val workColor = if (scriptType == null) null else scriptColor(scriptType, MaterialTheme.colorScheme.onSurfaceVariant)
                val color = workColor ?: MaterialTheme.colorScheme.onSurface
                Text(label, color = color, fontSize = 16.sp)
            }
        }
    }

    /**
     * Shows the detail panel for the selected candidate. selectedIndex must be a valid index into
     * items, because the derived state indexes the list directly.
     */
    @Composable
    fun CharCandidatePanel(items: List<CharSelectionState>) {
        // Remembers the view model's own state object, so selection changes here and in
        // CandidateItem go to the same state.
        val selectedIndexState = remember { viewModel().selectedIndex }
        val listState = rememberLazyListState()
        val fontIndex = remember { mutableIntStateOf(0) }
        // Recomputes whenever selectedIndex changes. The items list is the one seen at first
        // composition, and the caller's key() on the list replaces this whole panel when a new
        // list arrives.
        val selectedItemState = remember { derivedStateOf { items[selectedIndexState.intValue] } }
        val selectedItem by selectedItemState
        val expandFonts = remember { mutableStateOf(false) }
        val expandAuthors = remember { mutableStateOf(false) }
        val authorIndex = remember { mutableIntStateOf(0) }
        val authorScrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        val workScrollState = rememberScrollState()
        val workIndex = remember { mutableIntStateOf(0) }
        val works = remember { mutableStateOf(emptyList<LanrotiaSingle>()) }
        // Runs again whenever the author, font or work index changes, and raises a negative
        // workIndex back to 0.
        LaunchedEffect(authorIndex.intValue, fontIndex.intValue, workIndex.intValue) {
            if (workIndex.intValue < 0) workIndex.intValue = 0
        }
        val hasFiltered = !selectedItem.filteredSingles.value.isNullOrEmpty()
        // The panel fades in only once the selected item has its singles grouped, that is, once
        // groupedSingles is not null.
        AnimatedVisibility(
            visible = selectedItem.groupedSingles != null,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The candidate panel: work tabs (and calligrapher tabs) over the row of candidate thumbnails.
            app.ui.tool.CharCandidatePanelContent(listState, workScrollState, selectedItem.authorGroups.value != null, selectedItemState,
                selectedIndexState, remember { mutableIntStateOf(0) }, workIndex, authorIndex, remember { mutableStateOf(false) }, authorScrollState,
                remember { mutableStateOf(false) }, remember { mutableStateOf(emptyList()) }, coroutineScope, this@JiziActivity)(this)
        }
    }

    /**
     * A full-screen overlay drawn in place, not a ModalBottomSheet. Both the confirm button and
     * the close icon call applyFilter, so closing without confirming still keeps the edits.
     */
    @Composable
    fun FilterBottomSheet() {
        // The sheet's lists and reset links edit the view model's own states, so applyFilter keeps
        // them and closes the sheet.
        val stateLocal = remember { viewModel().preferredCalligraphers }
        val calligrapherStateLocal = remember { viewModel().calligraphers }

        fun applyFilter() {
            viewModel().preferredCalligraphers.value = stateLocal.value
            viewModel().calligraphers.value = calligrapherStateLocal.value
            // Clearing the flag removes the overlay and the blur on JiziPanel. The back callback
            // in onCreate clears the same flag.
            viewModel().showFilter.value = false
        }

        // The empty click handler takes every tap on the dimmed backdrop, so nothing reaches the
        // panel underneath. The 50dp top padding leaves a strip of the dimmed screen above the
        // sheet.
        Column(modifier = Modifier.fillMaxSize().simpleClickable { }.background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.75f)).padding(top = 50.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Column(modifier = Modifier.wrapContentSize().background(MaterialTheme.colorScheme.surface), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Box(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant).padding(vertical = 10.dp).padding(horizontal = 10.dp), contentAlignment = Alignment.TopStart) {
                    // chooseText picks between the two given forms of the title, the same way it
                    // does for slotLabel.
                    Text(chooseText("\u96c6\u5b57\u4e66\u6cd5\u5bb6", "\u96c6\u5b57\u66f8\u6cd5\u5bb6"), fontSize = 19.sp, fontWeight = FontWeight.Medium, modifier = Modifier.align(Alignment.Center))
                    Button(
                        onClick = { applyFilter() },
                        modifier = Modifier.defaultMinSize(20.dp, 20.dp).align(Alignment.CenterEnd),
                        shape = MaterialTheme.shapes.medium,
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonBackground(), contentColor = AppColors.buttonContent()),
                        contentPadding = PaddingValues(8.dp, 5.dp),
                    ) { Text(chooseText("\u786e\u5b9a", "\u78ba\u5b9a")) }
                    Icon(imageVector = Icons.Rounded.Close, contentDescription = null, tint = MaterialTheme.colorScheme.error, modifier = Modifier.align(Alignment.CenterStart).size(20.dp).simpleClickable { applyFilter() })
                }
                LineDivider()
                // Reset empties the preferred-slot map as a whole, not one slot at a time.
                headerView(
                    title = chooseText("\u9996\u9009", "\u9996\u9078") + UiHelper.localize("calligrapher"),
                    onReset = { viewModel().authorSelections.value = emptyMap() },
                )
                FlowLayout(Modifier.padding(horizontal = 10.dp, vertical = 15.dp), 10.dp, 8.dp) {
                    // Always draws exactly three slot labels, for indexes 0, 1 and 2. Every one
                    // opens the same author sheet, and the tapped slot is not passed on;
                    // selectAuthor chooses the slot.
                    for (slot in 0 until 3) {
                        Text(
                            slotLabel(slot),
                            modifier = Modifier.simpleClickable { viewModel().showAuthorSheet.value = true },
                            fontSize = 15.sp,
                        )
                    }
                }
                LineDivider()
                headerView(
                    title = UiHelper.localize("calligrapher"),
                    onReset = { viewModel().calligraphers.value = emptyList() },
                )
                CalligrapherList(viewModel())
            }
        }
    }

    /**
     * Keeps showFontSheet true until the hide animation really finishes. dismiss writes the fonts
     * back before the sheet starts hiding.
     */
    @Composable
    fun FilterFontBottomSheet() {
        val stateLocal = remember { viewModel().selectedFonts }
        val sheetState = rememberModalBottomSheetState()
        val coroutineScope = rememberCoroutineScope()

        fun dismiss() {
            // The sheet's buttons edit the view model's fonts (stateLocal is that state itself).
            viewModel().selectedFonts.value = stateLocal.value
            // As in the companion's hideSheet, the flag is cleared only when the sheet actually
            // ended up hidden. Only showFontSheet is touched here.
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                if (!sheetState.isVisible) viewModel().showFontSheet.value = false
            }
        }

        ModalBottomSheet(
            onDismissRequest = { dismiss() },
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp),
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            // The content receives the flag, the scope and the sheet state, so it can close the
            // sheet itself.
            FilterFontSheetContent(this@JiziActivity, viewModel().showFontSheet, coroutineScope, sheetState)
        }
    }

    /**
     * Declared on RowScope so weight(1f) is available: the filter chips take all the width the
     * generate button leaves. It holds two chips. The first toggles the filter overlay and the
     * second opens the font sheet.
     */
    @Composable
    fun RowScope.FilterViews() {
        // This is the view model's showFilter state object itself, so toggling it here opens and
        // closes the overlay in ActivityContent.
        val showFilterViews = remember { viewModel().showFilter }
        val textSize = 17.sp
        val iconSize = 22.dp
        val inactiveColor = AppColors.gray(1)
        val activeColor = MaterialTheme.colorScheme.onSurfaceVariant
        Row(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .padding(start = 3.dp, end = 5.dp)
                .padding(vertical = 5.dp)
                .height(IntrinsicSize.Max)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Row(
                modifier = Modifier.wrapContentSize().simpleClickable { showFilterViews.value = !showFilterViews.value },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = loadPainter(R.drawable.arrow_down_right),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize).padding(horizontal = 1.dp),
                    colorFilter = ColorFilters.tint(if (!showFilterViews.value) inactiveColor else activeColor),
                )
                WidthSpacer(2.dp)
                val preferred = viewModel().preferredCalligraphers.value
                val others = viewModel().calligraphers.value
                val selected = viewModel().selectedCalligraphers()
                // The preferred list is tried first, then the other calligraphers. With 0
                // selected, the chip shows the localized word for calligrapher. With 1 selected,
                // it shows that name. With 3, for example, it shows the first name, a fixed suffix
                // and "(3)".
                val first = preferred.firstOrNull() ?: others.firstOrNull()
                val text = when (selected.size) {
                    0 -> UiHelper.localize("calligrapher")
                    // The !! requires that whenever selectedCalligraphers() is non-empty,
                    // preferred or others holds at least one entry.
                    1 -> first!!.name
                    else -> first!!.name + "\u7b49(" + selected.size + ")"
                }
                Text(
                    text = text,
                    modifier = Modifier.widthIn(max = displayWidth() * 0.3f),
                    color = if (!showFilterViews.value) inactiveColor else activeColor,
                    fontSize = textSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            WidthSpacer(8.dp)
            VerticalDivider(Modifier.height(15.dp), thickness = 0.5.dp)
            WidthSpacer(6.dp)
            Row(
                modifier = Modifier.wrapContentSize().simpleClickable { viewModel().showFontSheet.value = true },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = loadPainter(2131165342),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize).padding(horizontal = 1.dp),
                    colorFilter = ColorFilters.tint(inactiveColor),
                )
                WidthSpacer(2.dp)
                // The chinese names of the selected fonts go to joinOrDefault, along with a
                // fallback label for the chip.
                Text(
                    text = joinOrDefault(viewModel().selectedFonts.value, chooseText("\u5b57\u4f53", "\u5b57\u9ad4")) { it.chinese },
                    color = inactiveColor,
                    fontSize = textSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }

    /**
     * The main screen: a row with the filter chips and the generate button, a divider, the
     * candidate grid and the detail panel. While the filter overlay is open, the whole screen is
     * blurred by 3dp.
     */
    @Composable
    fun JiziPanel() {
        val horizontalPadding = 15.dp
        val listState = rememberLazyListState()
        Column(modifier = Modifier.fillMaxSize().blur(if (viewModel().showFilter.value) 3.dp else 0.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Defined inside the Column so that weight(1f) below resolves against ColumnScope,
            // which gives the grid all the height the top row leaves.
            @Composable
            fun CandidatePanel() {
                // Remembers the view model's own candidates state, so a list published by
                // updateCandidates recomposes the grid.
                val candidates = remember { viewModel().candidates }
                // Candidates are rebuilt whenever the input text, the chosen scripts and calligraphers or
                // refreshKey change.
                LaunchedEffect(viewModel().inputText.value, viewModel().selectedFonts.value, viewModel().preferredCalligraphers.value,
                    viewModel().calligraphers.value, viewModel().refreshKey.intValue) { viewModel().updateCandidates() }
                BoxWithConstraints(
                    modifier = Modifier.padding(horizontal = 10.dp).padding(top = 5.dp).weight(1f).fillMaxWidth(),
                ) {
                    // Counts how many 70dp cells, with 5dp gaps, fit into the measured width.
                    // coerceAtLeast(1) keeps at least one column on very narrow layouts, where the
                    // division gives 0.
                    val columns = ((maxWidth + itemSpacing) / (itemSize + itemSpacing)).toInt().coerceAtLeast(1)
                    LazyColumn(state = listState) {
                        // Each chunk is one grid row. rowIndex * columns + column gives an item's
                        // position in the flat list, which is what selectedIndex refers to. With 4
                        // columns, row 2, column 1 is item 9.
                        itemsIndexed(candidates.value.chunked(columns)) { rowIndex, row ->
                            Row {
                                row.forEachIndexed { column, item ->
                                    CandidateItem(itemSize, rowIndex * columns + column, item)
                                }
                            }
                        }
                    }
                }
                // When a search publishes a new list, everything remembered inside CharCandidatePanel is
                // dropped. Author, work and font indexes, the expand flags and the scroll
                // positions all restart at their initial values for each new generation.
                key(candidates.value) {
                    // No detail panel is composed while the list is empty, so items[selectedIndex]
                    // is never read from an empty list.
                    if (candidates.value.isNotEmpty()) CharCandidatePanel(candidates.value)
                }
            }

            Row(
                modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(horizontal = horizontalPadding).padding(top = 8.dp, bottom = 3.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FilterViews()
                Spacer(Modifier.width(2.dp))
                Button(
                    onClick = JiziActivityAction(this@JiziActivity, 4),
                    modifier = Modifier.defaultMinSize(minHeight = 20.dp),
                    enabled = true,
                    shape = MaterialTheme.shapes.medium,
                    contentPadding = PaddingValues(8.dp, 5.dp),
                ) {
                    Text(chooseText("\u751f\u6210", "\u751f\u6210"))
                }
            }
            // A thin divider, with the same side padding as the filter row, separates the controls
            // from the grid.
            HorizontalDivider(Modifier.padding(horizontal = horizontalPadding).padding(top = 3.dp), thickness = 0.3.dp)
            CandidatePanel()
        }
    }

    /**
     * Lists every author from the repository, grouped by groupAuthors. Tapping an author passes it
     * to selectAuthor and then closes the sheet. Authors already present among the slot values are
     * drawn in the primary colour.
     */
    @Composable
    fun SelectAuthorBottomSheet() {
        val sheetState = rememberModalBottomSheetState()
        val selections = viewModel().authorSelections.value
        // The authors are not remembered, so the list is fetched and grouped again on every
        // recomposition of this sheet.
        val authors = groupAuthors(LanrotiaRepository.authors())
        val coroutineScope = rememberCoroutineScope()
        // The key never changes, so this runs once when the sheet enters composition and animates
        // it open.
        LaunchedEffect(true) { sheetState.show() }

        // This local version hides the companion's hideSheet inside this function and clears only
        // showAuthorSheet.
        fun hideSheet() {
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                if (!sheetState.isVisible) viewModel().showAuthorSheet.value = false
            }
        }

        ModalBottomSheet(
            onDismissRequest = { hideSheet() },
            modifier = Modifier.heightIn(max = displayHeight() * 0.9f),
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp),
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                authors.forEach { (group, groupAuthors) ->
                    Text(text = group.toString(), modifier = Modifier.padding(horizontal = 10.dp), fontSize = 15.sp)
                    FlowLayout(Modifier.padding(10.dp), 10.dp, 8.dp) {
                        groupAuthors.forEach { author ->
                            Text(
                                text = author.toString(),
                                modifier = Modifier.simpleClickable {
                                    // selectAuthor runs before the hide starts, so the selection
                                    // is stored even if the sheet animation is cut short.
                                    viewModel().selectAuthor(author)
                                    hideSheet()
                                },
                                color = if (selections.containsValue(author)) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Index 0 gives the first label and 1 the second. Any other value, including negatives or 3
     * and above, falls to the last label.
     */
    private fun slotLabel(index: Int): String {
        val simplified: String
        val traditional: String
        if (index != 0) {
            if (index != 1) {
                simplified = "\u5907\u9009\u4e66\u6cd5\u5bb62"
                traditional = "\u5099\u9078\u66f8\u6cd5\u5bb62"
            } else {
                simplified = "\u5907\u9009\u4e66\u6cd5\u5bb61"
                traditional = "\u5099\u9078\u66f8\u6cd5\u5bb61"
            }
        } else {
            simplified = "\u9996\u9009\u4e66\u6cd5\u5bb6"
            traditional = "\u9996\u9078\u66f8\u6cd5\u5bb6"
        }
        return chooseText(simplified, traditional)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the navigation bar the status-bar colour from AppColors.
        UiHelper.setNavigationBarColor2(this, AppColors.statusBar().toArgb(), false)
        // Back first closes the filter overlay if it is open. Only when it is already closed does
        // back finish the activity.
        onBackPressedDispatcher.addCallback(this) {
            if (viewModel().showFilter.value) viewModel().showFilter.value = false else finish()
        }
        // The text to build the copybook from, or the id of a saved jizi history entry, as
        // openJiziActivity hands it over under this activity's simple name.
        intent.getStringExtra(JiziActivity::class.simpleName)?.let { extra ->
            val log = extra.toIntOrNull()?.let { id ->
                app.calligraphy.HistoryRepository.logsState(com.galterel.shufa.data.HistorySource.Jizi).value.find { it.id == id }
            }
            // A numeric extra that matches the id of a saved history log is replaced by that log's
            // text. Any other extra is used verbatim. For example, "42" with no log 42 becomes the
            // search text "42".
            viewModel().searchText.value = log?.text ?: extra
        }
        // The dialog is shown before loading starts. loadData then runs on the IO dispatcher in
        // lifecycleScope, which is cancelled when the activity is destroyed.
        viewModel().loadingDialog.show(UiHelper.localize("loading_data"))
        lifecycleScope.launch(Dispatchers.IO) { viewModel().loadData() }
    }

    override fun onDestroy() {
        super.onDestroy()
        val decorView = window.decorView
        // Clears whatever ViewTracker holds for this window's decor view, so nothing is kept for a
        // destroyed activity.
        ViewTracker.of(decorView).clear()
    }

    /**
     * The first call creates the view model, and every later call returns that same instance.
     */
    fun viewModel(): JiziViewModel = viewModelLazy.value

    /** Puts [author] into the next preferred slot and closes the author sheet. */
    fun saveSelectIdToDb(author: app.calligraphy.Calligrapher, scope: kotlinx.coroutines.CoroutineScope, sheetState: androidx.compose.material3.SheetState) {
        // The author is stored first, then the sheet is hidden through the companion helper. That
        // helper clears both sheet flags once the sheet is hidden.
        viewModel().selectAuthor(author)
        hideSheet(scope, sheetState, this)
    }

    /** The same view model, for the helpers that read it as a property. */
    val viewModel: JiziViewModel get() = viewModelLazy.value
}
