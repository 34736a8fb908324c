/*
 * Builds the home screen's Compose UI: a modal drawer around the page, a dictionary search box
 * with a history bar, a filter drawer, a navigation bar with author, menu and font selectors, and
 * cards for daily items and works. Most composables take the shared HomeViewModel and read its
 * state objects directly. Taps and typing therefore write into the view model, and recomposition
 * follows from those state changes. Several helpers return composable lambdas that are invoked in
 * place. Work triggered by state changes, such as the filter search, the drawer sync and the
 * filter page, runs in LaunchedEffect blocks keyed on view model state.
 */
package app.ui.home

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.R
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.home.HomeViewModel
import app.resource.LightHorizontalDivider as ThinDivider
import common.WeightSpacer
import common.isLoaded
import common.navItem
import app.resource.clickable as noRippleClickable
import app.resource.loadPainter as painterFor
import common.rememberWorkPainter
import app.resource.localize as stringOf
import common.styledText
import image.thumbnailOf
import app.locale.LocaleText.pick as zhVariant
import app.calligraphy.CalligraphyScript as FontStyle
import model.calligrapherOf
import model.displayName
import support.navItemColors
import support.trimmedOrNull
import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.getSecondBrand as accent
import app.theme.getImageBorder as softOutline
import app.theme.ColorFilters.tint as tintFilter
import app.view.compose.EditTextField
import app.ui.compose2.ActionLambda
import widget.FilterChipsRow
import widget.HistoryBarWidget

/**
 * Lays out a bordered 36dp row holding the selector surface, a divider and a single-line text
 * field, with the search history bar below it. Submitting the field, tapping the trailing icon and
 * picking a history keyword all go through actionHandler, so every search path calls
 * viewModel.search with the current focus manager and context.
 */
@Composable
fun DictSearchBox(viewModel: HomeViewModel) {
    // Keeps the view model's search text state object itself, not a copy of its value, so typing
    // writes straight into the view model and a history pick can overwrite it.
    val currentSearchInput = remember { viewModel.searchText }
    val focusManager: FocusManager = LocalFocusManager.current
    val context: Context = LocalContext.current
    // Built again on each recomposition, so it always uses the focus manager and context of the
    // current composition.
    val actionHandler = { viewModel.search(focusManager, context) }
    val inputTextStyle = LocalTextStyle.current.copy(fontSize = 16.5.sp)
    val borderRadius = 4.dp
    val containerColor = MaterialTheme.colorScheme.background
    val borderColor = Color.Gray.copy(alpha = 0.75f)
    // Local focus flag that only the selector content receives; the text field reports its focus
    // through viewModel.searchFocused instead.
    val isFocused = remember { mutableStateOf(false) }
    val expandedCalligrapher = remember { viewModel.calligrapher }
    // Seeded once from the filter summary; SearchEffect and the leading filter icon share this
    // same state object.
    val resultStartWithKeysChain = remember { mutableStateOf(viewModel.filter.summary()) }
    // Runs once on first composition and again whenever the selected fonts, works or authors
    // change, cancelling any run still in progress for the previous filter.
    LaunchedEffect(
        viewModel.filter.fonts.value,
        viewModel.filter.works.value,
        viewModel.filter.authors.value
    ) {
        SearchEffect(viewModel, resultStartWithKeysChain)
    }
    // Bottom padding shrinks from 10dp to 4dp when the view model reports a compact layout.
    Column(
        modifier = Modifier.padding(
            start = 30.dp, end = 30.dp, top = 2.dp,
            bottom = if (viewModel.isCompact()) 4.dp else 10.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters here: the border is drawn outside the 1dp padding, the shadow
        // appears only while the field is focused, and the clip after it keeps the children inside
        // the rounded corners.
        Row(
            modifier = Modifier.border(width = 0.5.dp, color = borderColor, shape = RoundedCornerShape(borderRadius))
                .padding(1.dp)
                .shadow(elevation = if (viewModel.searchFocused.value.not()) 0.dp else 4.dp)
                .clip(RoundedCornerShape(size = borderRadius))
                .fillMaxWidth()
                .height(36.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(shadowElevation = 1.dp) {
                // DictSearchBoxContent returns a composable lambda, and the trailing () invokes it
                // so that it composes inside the surface.
                DictSearchBoxContent(
                    containerColor,
                    borderRadius, isFocused, expandedCalligrapher, viewModel
                )()
            }
            VerticalDivider(thickness = 0.6.dp, color = borderColor)
            EditTextField(
                modifier = Modifier.run {
                    // Only the end corners are rounded, so the field's background meets the
                    // divider and selector on its left with a square edge.
                    fillMaxHeight().fillMaxWidth().background(
                        color = MaterialTheme.colorScheme.surface, shape = RoundedCornerShape(
                            topEnd = borderRadius, bottomEnd = borderRadius
                        )
                    ).padding(start = 5.dp)
                },
                value = currentSearchInput.value,
                onValueChange = remember { { input: String -> currentSearchInput.value = input } },
                onSubmit = { actionHandler() },
                focusState = viewModel.searchFocused,
                singleLine = true,
                textStyle = inputTextStyle,
                trailingIcon = { SearchActionIcon(viewModel, actionHandler, currentSearchInput) },
                leadingIcon = { SearchFilterIcon(viewModel, resultStartWithKeysChain) },
                placeholder = null
            )
        }
        // A chosen history keyword is written into the input before the shared handler runs, so
        // the field shows that keyword when the search starts.
        HistoryBarWidget(viewModel) { keyword: String ->
            currentSearchInput.value = keyword
            actionHandler()
        }
    }
}

/**
 * Wraps the page content in a modal navigation drawer whose open state follows
 * viewModel.showDialog, and overlays the full-screen viewer while a preview single is set.
 */
@Composable
fun HomePage(viewModel: HomeViewModel) {
    // Every drawer state change is passed to onDrawerValueChange, and its result decides whether
    // the drawer accepts the change.
    val drawerState = rememberDrawerState(
        initialValue = DrawerValue.Closed,
        confirmStateChange = { viewModel.onDrawerValueChange(it) }
    )
    // Bring the drawer in line with the view model when they disagree
    if (drawerState.isOpen != viewModel.showDialog.value) {
        // The effect sits inside the if, so it starts when the two values first disagree and is
        // cancelled once they match again. Keying on Unit stops it from restarting on
        // recompositions while they still disagree.
        LaunchedEffect(Unit) {
            DrawerToggleEffect(viewModel, drawerState)
        }
    }
    ModalNavigationDrawer(
        drawerState = drawerState,
        gesturesEnabled = drawerState.isOpen, // only an open drawer can be swiped closed
        drawerContent = { DrawerSheetContent(viewModel) },
        content = {
            HomePageContent2(viewModel)()
        }
    )
    // A tapped single opens the full-screen viewer over the page, paging through its list.
    val context = LocalContext.current
    // key(single) gives each previewed single its own composition, so switching to another single
    // resets any state the viewer remembered. The page callback maps a pager index to the matching
    // item of the current preview list.
    viewModel.previewSingle.value?.let { single -> key(single) { ComposeWrapper(viewModel, viewModel.previewList.value, single, { i: Int -> ActionLambda(13, context, viewModel)(viewModel.previewList.value[i]) }, 0).invoke() } }
}

/**
 * Shows the given work's calligrapher in a titled card, passing both the simplified and the
 * traditional title forms to the locale picker.
 */
@Composable
fun TodayCalligrapher(work: LanrotiaWork) {
    val context = LocalContext.current
    // The !! makes a work with no calligrapher throw NullPointerException, so callers must pass
    // only works for which calligrapherOf returns a value.
    val calligrapher = calligrapherOf(work)!!
    TodayCard(
        zhVariant(
            "今日书法家", "今日書法家"
        )
    ) {
        ActionButton(calligrapher, context, work)
    }
}

/**
 * Shared frame for the daily cards: a full-width card with 15dp side margins, a 12dp top gap and a
 * faint 0.1dp border. TitledCard lays out the body under the given title.
 */
@Composable
fun TodayCard(title: String, content: @Composable () -> Unit) {
    Box(Modifier.wrapContentSize().padding(top = 12.dp).padding(horizontal = 15.dp)) {
        val cardElevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        val cardShape = RoundedCornerShape(5.dp)
        val strokeWidth = 0.1.dp
        val strokeColor = AppColors.cardBorder()
        val cardBorder = BorderStroke(strokeWidth, strokeColor)
        Card(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = cardShape, elevation = cardElevation, border = cardBorder, content = {
                TitledCard(
                    title = title, content = content
                )
            })
    }
}

/**
 * Unlike TodayCalligrapher, its title is passed as a fixed string and does not go through the
 * locale picker.
 */
@Composable
fun TodayJizi(viewModel: HomeViewModel) {
    val context = LocalContext.current
    TodayCard("今日集字") {
        TodayJiziContent(viewModel, context)
    }
}


/**
 * Shows a work's thumbnail, its one-line display name and, when present, up to two lines of its
 * Chinese intro, all centred in the calling column.
 */
@Composable
fun ColumnScope.WorkCard(work: LanrotiaWork) {
    val painter = rememberWorkPainter(thumbnailOf(work))
    val modifier = Modifier.padding(10.dp)
    // Despite its name this is the border width: a 1dp outline marks the image slot while the
    // thumbnail loads and disappears once isLoaded reports it loaded.
    val modifierPadding = if (isLoaded(painter)) 0.dp else 1.dp
    val modifierBorder = modifier.border(
        modifierPadding,
        MaterialTheme.colorScheme.surfaceContainer,
        MaterialTheme.shapes.small
    )
    val modifierPaddingBack = modifierBorder.padding(3.dp)
    // Height is capped at 100dp and FillHeight scales the image to that height, while
    // wrapContentWidth lets the width follow the scaled image.
    Image(
        painter = painter, contentDescription = null, modifier = modifierPaddingBack
            .align(alignment = Alignment.CenterHorizontally).wrapContentWidth()
            .heightIn(max = 100.dp).clip(MaterialTheme.shapes.small),
        contentScale = ContentScale.FillHeight,
    )
    val workTextCn = displayName(work)
    val sp = 16.sp
    Text(
        text = styledText(
            sp = sp, text = workTextCn
        ), modifier = Modifier.padding(top = 3.dp).align(
            Alignment.CenterHorizontally
        ), color = AppColors.workTitle(), fontSize = sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
    val chineseIntro = work.chineseIntro()
    // When trimmedOrNull yields null, the intro line is left out entirely, so no empty text takes
    // up space.
    trimmedOrNull(
        chineseIntro
    )?.let {
        Text(
            text = it, modifier = Modifier.padding(top = 3.dp).align(
                Alignment.CenterHorizontally
            ), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTextStyles.caption
        )
    }
}

/**
 * Filter drawer taking 75% of the width. It stacks a header with a close icon, a row of filter
 * chips with a reset button, and a horizontal pager of filter pages below a divider.
 */
@Composable
fun DictDrawer(
    viewModel: HomeViewModel, onCleanAction: () -> Unit
) {
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.surface)
            .padding(top = 10.dp)
            .fillMaxHeight()
            .fillMaxWidth(0.75f),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                stringOf("filter"),
                fontSize = 17.sp, color = MaterialTheme.colorScheme.tertiary,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.width(3.dp))
            Image(
                painter = painterFor(R.drawable.jx), contentDescription = null,
                colorFilter = tintFilter(MaterialTheme.colorScheme.tertiary),
                modifier = Modifier.width(18.dp)
                    .padding(horizontal = 1.dp)
                    .wrapContentHeight()
            )
            WeightSpacer()
            // Remembered per onCleanAction, so the click modifier keeps the same lambda until the
            // callback itself changes.
            val closeAction = remember(onCleanAction) { { onCleanAction() } }
            Icon(
                Icons.Rounded.Close, null,
                modifier = Modifier.size(17.dp).noRippleClickable(closeAction),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // The pager reads its page count from filterPageCount() through this lambda.
        val state = rememberPagerState { filterPageCount() }
        // Runs DictPager with the pager state again each time the view model's filter page index
        // changes, cancelling the previous run.
        LaunchedEffect(viewModel.filterPage.intValue) {
            DictPager(state, viewModel)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A custom interaction source with no indication replaces the ripple, so a press only
            // dims the reset text to half-opaque red.
            val interactionSource = remember { MutableInteractionSource() }
            val isPressed by interactionSource.collectIsPressedAsState()
            val red = if (isPressed) Color.Red.copy(0.5f) else Color.Red
            FilterChipsRow(viewModel)
            Row(
                modifier = Modifier.defaultMinSize(minHeight = 24.dp)
                    .clickable(interactionSource = interactionSource, indication = null) {
                        ResetAction(viewModel)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringOf("reset"), fontSize = 13.sp, color = red)
            }
        }
        ThinDivider()
        // DictPage builds each page from the page index the pager supplies.
        HorizontalPager(state = state) { page ->
            DictPage(viewModel, page)
        }
    }
}

/**
 * Two rows are stacked in one Box. The first puts the author badge at the start and the menu badge
 * at the end. The second is drawn over it and centres a segmented font selector between two weight
 * spacers.
 */
@Composable
fun DictNavigationBar(viewModel: HomeViewModel) {
    val calligrapherRowModifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .padding(vertical = 5.dp)
        .padding(horizontal = 12.dp)
        .padding(bottom = 2.dp)
    Box(calligrapherRowModifier, contentAlignment = Alignment.Center) {
        //row calligrapher iconBtn
        val calligrapherNameIconStyleHighlighted =
            navItemColors(MaterialTheme.colorScheme.accent(), MaterialTheme.colorScheme.onSurfaceVariant)
        //row menu iconBtn
        val textStyleMenu
                =
            navItemColors(MaterialTheme.colorScheme.accent(), MaterialTheme.colorScheme.onSurfaceVariant)
        // The leading null entry stands for no font filter and is shown as 全; the other entries
        // follow FontStyle.all() in order.
        val indicatorFonts = ArrayList<FontStyle?>().apply {
            add(null)
            addAll(FontStyle.all())
        }

        // Holds the view model's selected font state, so when selectFont updates that state the
        // selector recolours.
        val currentIndicator = remember { viewModel.selectedFont }

        Row(
            Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both badges use the same colour pair, and layoutId tags them as author and menu.
            BadgedBox(
                badge = {
                    DictNavBadge(viewModel)
                },
                modifier = Modifier.layoutId("author").navItem(calligrapherNameIconStyleHighlighted) {
                    viewModel.onAuthorClick()
                }
            ) {
                CalligrapherBadgeContent(calligrapherNameIconStyleHighlighted)
            }
            WeightSpacer()
            BadgedBox(
                badge = {
                    BadgeCountContent(viewModel)
                },
                modifier = Modifier.layoutId("menu").navItem(textStyleMenu) {
                    viewModel.onMenuClick()
                }
            ) {
                FilterNavIconContent(textStyleMenu)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //fonts
            WeightSpacer()
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(5.dp))
                    .border(
                        width = 0.5.dp, color = MaterialTheme.colorScheme.softOutline(),
                        shape = RoundedCornerShape(5.dp)
                    )
                    .padding(horizontal = 2.dp, vertical = 1.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selection is compared with ==, so null matches the 全 entry. The selected item is
                // drawn bold at 14.5sp in the primary colour; the others use 14sp in the variant
                // colour.
                indicatorFonts.forEach { font ->
                    val isCurrentSelected = currentIndicator.value == font
                    Text(text = font?.chinese ?: "全",
                        modifier = Modifier.clip(RoundedCornerShape(5.dp))
                            .clickable {
                                viewModel.selectFont(font)
                            }.padding(
                                horizontal = 6.dp, vertical = 3.dp
                            ),
                        color = if (isCurrentSelected) MaterialTheme.colorScheme.primary
                        else MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = if (isCurrentSelected) 14.5.sp else 14.sp,
                        fontWeight = if (isCurrentSelected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
            WeightSpacer()
        }
    }

}
