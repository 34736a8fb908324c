package app.ui.tool

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import app.lanrotia.ui.ActionLambda
import app.lanrotia.ui.ContentLambda
import app.lanrotia.ui.HintTextContent
import app.lanrotia.ui.horizontalSpacer
import app.lanrotia.ui.verticalSpacer
import app.locale.LocaleText
import app.locale.charCount
import app.resource.LightHorizontalDivider
import app.resource.UiHelper
import app.resource.annotatedStringFromHtml
import app.resource.clickableWithMutableColor
import app.resource.loadPainter
import app.theme.AppColors
import app.theme.getThirdBrand
import app.view.compose.AppDialog
import app.view.compose.EditTextField
import com.galterel.shufa.R
import com.galterel.shufa.ui.tool.JiziPageViewModel

/**
 * Implements the composable function type that takes PaddingValues, so an instance can be passed
 * wherever a Scaffold body lambda is expected. The searchText state comes from outside, so edits
 * made here are visible to every holder of that same MutableState.
 */
internal class ScaffoldBodyContent(
    private val viewModel: JiziPageViewModel,
    private val searchText: MutableState<String>,
) : @Composable (PaddingValues) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)

    /**
     * Draws the dialog host, then a column with the search area on top and a box below it that
     * shows either the history list or the filter views.
     */
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Placed before the Column so the dialog driven by viewModel.messageHost is part of this
        // body whatever the lower box shows.
        AppDialog(viewModel.messageHost)

        // Only the top inset of innerPadding is applied; its bottom and horizontal values are not
        // used here.
        Column(
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //搜索框
            val focusManager = LocalFocusManager.current
            // Remembered across recompositions and initially false, so the search box first
            // appears at its full 120dp height. The same flag drives both the height animation and
            // the arrow rotation.
            val expanded = remember { mutableStateOf(false) }

            // The flag is inverted relative to the box size: true gives the short 35dp box and
            // false gives the tall 120dp box.
            val target = if (expanded.value) 35.dp else 120.dp
            // Reading searchBoxHeight.value in the field modifier recomposes it on each animation
            // frame, so the box slides between 35dp and 120dp instead of jumping.
            val searchBoxHeight = animateDpAsState(
                targetValue = target,
                label = "searchBoxHeight"
            )
            // Read here in composable scope because it is later passed to ActionLambda and
            // JiziHistoryContent, which run outside this scope.
            val context = LocalContext.current
            // Keyed on the current focus flag, so the effect runs on first composition and is
            // cancelled and restarted every time isSearchActive changes.
            LaunchedEffect(viewModel.isSearchActive.value) {
                // Receives both the focus state and the expanded flag; any write it makes to
                // expanded feeds straight into the height and rotation animations.
                ResetFlagCoroutine(viewModel.isSearchActive, expanded)
            }

            Column(
                modifier = Modifier
                    .padding(start = 15.dp, end = 15.dp, top = 10.dp, bottom = 5.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Modifier order matters: the shadow comes before clip so it is not clipped away,
                // and the padding comes last so the text sits 10dp inside the white background and
                // border. The elevation is 3dp only while isSearchActive is true. onValueChange
                // stores the raw text in searchText without trimming. ImeAction.None requests no
                // IME action key.
                EditTextField(
                    modifier = Modifier
                        .height(searchBoxHeight.value)
                        .wrapContentHeight()
                        .shadow(
                            elevation = if (viewModel.isSearchActive.value) 3.dp else 0.dp,
                            shape = MaterialTheme.shapes.medium
                        )
                        .clip(MaterialTheme.shapes.medium)
                        .background(Color.White, MaterialTheme.shapes.medium)
                        .border(0.5.dp, Color.LightGray, MaterialTheme.shapes.medium)
                        .padding(horizontal = 10.dp, vertical = 10.dp),
                    value = searchText.value,
                    onValueChange = {
                        searchText.value = it
                    },
                    textStyle = LocalTextStyle.current.copy(
                        color = MaterialTheme.colorScheme.onSurface, fontSize = 17.sp
                    ),
                    placeholder = {
                        HintTextContent(
                            hintText = LocaleText.pick(
                                "在此输入文本生成字帖",
                                "在此輸入文本生成字帖"
                            ), isSearchActive = viewModel.isSearchActive
                        )
                    },
                    showClear = true,
                    focusState = viewModel.isSearchActive,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Text, imeAction = ImeAction.None,
                        autoCorrectEnabled = false
                    ),
                )

                // Adds an 8dp gap between the text field and the control row.
                verticalSpacer(8.dp)
                // From left to right the row holds the count label, the weighted row of filter
                // buttons, the arrow icon and the action button.
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // normal is onSurface at 85% alpha and onPrimary is onSurfaceVariant. They are
                    // passed as the pressed and released colors of the arrow icon.
                    val normal = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.85f)
                    val onPrimary = MaterialTheme.colorScheme.onSurfaceVariant
                    // Initialised to normal only once because remember has no key. It is handed to
                    // clickableWithMutableColor as colorValue and read back as the icon tint.
                    val tintA = remember { mutableStateOf(normal) }
                    // Turns the arrow 180° while expanded is true and back to 0° when it is false.
                    val rotation = animateFloatAsState(
                        targetValue = if (expanded.value) 180f else 0f,
                        label = "collapse"
                    )
                    // Shows nothing when charCount is 0, so no "0字" appears. For example, a
                    // charCount of 12 renders "12字".
                    Text(
                        text = if (searchText.value.charCount() > 0) "${searchText.value.charCount()}字" else "",
                        modifier = Modifier.wrapContentWidth(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp
                    )
                    // One padding object shared by both outlined buttons: 7dp horizontal and 5dp
                    // vertical.
                    val paddingValues = PaddingValues(horizontal = 7.dp, vertical = 5.dp)
                    // weight(1f) gives this inner row whatever width is left after the label,
                    // icon, spacer and button, which pushes those last three to the end.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // Filter action index 2. defaultMinSize(minHeight = 20dp) sets the
                        // incoming minimum, so the button can be shorter than the Material default
                        // height. The content color and border both use the third brand color.
                        OutlinedButton(
                            onClick = JiziFilterAction(viewModel, 2),
                            modifier = Modifier.defaultMinSize(minHeight = 20.dp),
                            shape = MaterialTheme.shapes.medium, // 圆角
                            colors = ButtonDefaults.outlinedButtonColors().copy(
                                contentColor = getThirdBrand(MaterialTheme.colorScheme)
                            ),

                            border = BorderStroke(
                                0.5.dp,
                                getThirdBrand(MaterialTheme.colorScheme)
                            ), // 边框
                            contentPadding = paddingValues,
                            content = AuthorGroups.firstLabel
                        )
                        // Adds a 6dp gap between the two outlined buttons.
                        horizontalSpacer(6.dp)
                        // Same styling as the first button but with filter action index 3 and the
                        // second label.
                        OutlinedButton(
                            onClick = JiziFilterAction(viewModel, 3),
                            modifier = Modifier.defaultMinSize(minHeight = 20.dp),
                            shape = MaterialTheme.shapes.medium, // 圆角
                            colors = ButtonDefaults.outlinedButtonColors().copy(
                                contentColor = getThirdBrand(MaterialTheme.colorScheme)
                            ),
                            border = BorderStroke(
                                0.5.dp,
                                getThirdBrand(MaterialTheme.colorScheme)
                            ), // 边框
                            contentPadding = paddingValues,
                            content = AuthorGroups.secondLabel
                        )
                    }
                    // The padding comes after size(25dp), so the arrow glyph is drawn 15dp wide
                    // inside a 25dp touch box. The rotation also applies to that padded area. The
                    // HistoryContent click handler is remembered, so the same instance, holding
                    // the same expanded state, is reused on every recomposition.
                    Icon(
                        painter = loadPainter(R.drawable.arrow_down_v3),
                        modifier = Modifier.size(25.dp).clickableWithMutableColor(
                            pressedColor = normal,
                            releasedColor = onPrimary,
                            colorValue = tintA,
                            clickAction = remember { HistoryContent(7, expanded) }
                        ).rotate(rotation.value).padding(horizontal = 5.dp),
                        contentDescription = null,
                        tint = tintA.value
                    )
                    // Adds a 6dp gap before the action button.
                    Spacer(Modifier.width(6.dp))
                    // The action receives the focus manager, view model, context, shared search
                    // text and the value 10. A new ActionLambda is built on each recomposition.
                    Button(
                        modifier = Modifier.defaultMinSize(minHeight = 20.dp),
                        enabled = true,
                        shape = MaterialTheme.shapes.medium,
                        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp),
                        content = AuthorGroups.thirdLabel,
                        onClick = ActionLambda(focusManager, viewModel, context, searchText, 10)
                    )
                }
            }
            //集字卡布
            verticalSpacer(10.dp)
            // Children are stacked at the top start. If both filter flags are true, both
            // FilterViews are drawn and the font filter lies on top.
            Box(
                modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
            ) {
                // Both flags are read once per recomposition so that the three branches below see
                // consistent values.
                val showFontFilter = viewModel.showFontFilter.value
                val showAuthorFilter = viewModel.showAuthorFilter.value
                // The history section appears only while neither filter view is open.
                if (showFontFilter.not() && showAuthorFilter.not()) {
                    Column(Modifier.fillMaxSize(), Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // Unchecked cast: historyState.value must hold a LiveData, otherwise this
                        // throws. The element type is not checked at runtime.
                        val stateData = viewModel.historyState.value as LiveData<List<HistoryEntity>>
                        // observeAsState without an initial value yields null until the LiveData
                        // first emits.
                        val historyList = stateData.observeAsState().value
                        // A null or empty list draws nothing inside this column.
                        if (!historyList.isNullOrEmpty()) {  //搜索记录
                            // Starts true, so the list opens expanded. Because it is remembered
                            // inside this if, the flag resets to true whenever the list becomes
                            // empty and then fills again.
                            val expandedRecord = remember { mutableStateOf(true) }
                            LightHorizontalDivider(0.dp)

                            // A 40dp header row whose click handler is a remembered HistoryContent
                            // built with 4 and the expandedRecord state.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(MaterialTheme.colorScheme.surfaceContainer)
                                    .height(40.dp)
                                    .clickable(onClick = remember { HistoryContent(4, expandedRecord) }),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                // Appends the count inside a small tag. For example, 3 entries
                                // give the localized "history" text followed by "(3)" in smaller
                                // type, rendered at 16sp.
                                Text(
                                    annotatedStringFromHtml(
                                        16.sp,
                                        UiHelper.localize("history") + "<small>(" + historyList.size + ")</small>"
                                    ),
                                    modifier = Modifier.padding(start = 15.dp),
                                    color = AppColors.getTextColor(),
                                    fontWeight = FontWeight.Medium,
                                )
                                // The weighted spacer pushes the icon to the right edge of the
                                // header.
                                Spacer(Modifier.weight(1f))
                                // Receives the current value, so the icon follows each change of
                                // expandedRecord.
                                ExpandableIcon(expandedRecord.value)
                                horizontalSpacer(10.dp)
                            }
                            // Together with the divider above, this frames the header row top and
                            // bottom.
                            LightHorizontalDivider(0.dp)
                            // Animates the list in and out whenever expandedRecord changes,
                            // instead of removing it instantly.
                            AnimatedVisibility(visible = expandedRecord.value) {
                                // historyList is known to be non-empty here because of the check
                                // above.
                                JiziHistoryContent(historyList, viewModel, context)
                            }
                        }
                    }
                }

                if (showAuthorFilter) {
                    // authorList.value must be a non-null List, otherwise the cast throws. Only
                    // its size is used, as the count.
                    val setArtist = JiziPageViewModel.authorList.value as List<*>
                    // Index 0 passed to JiziFilterAction and JiziFilterContent selects the author
                    // variant. The buttons above use 2 and 3.
                    FilterView(
                        title = LocaleText.pick(
                            simplifiedText = "集字书法家",
                            traditionalText = "集字書法家"
                        ),
                        count = setArtist.size,
                        clickAction = JiziFilterAction(viewModel, 0),
                        content = JiziFilterContent(viewModel, 0),
                    )
                }
                if (showFontFilter) {
                    // fontList.value must likewise be a non-null List, and its size becomes the
                    // count.
                    val fontPath = JiziPageViewModel.fontList.value as List<*>
                    // Index 1 selects the font variant of the same action and content helpers.
                    FilterView(
                        title = LocaleText.pick("集字字体", "集字字體"),
                        count = fontPath.size,
                        clickAction = JiziFilterAction(viewModel, 1),
                        content = JiziFilterContent(viewModel, 1),
                    )
                }
            }
        }
    }
}
