/*
 * Shows a terms screen with three HTML documents, read from raw resources, under a tab row, plus a
 * rounded progress bar. One remembered MutableIntState holds the selected tab index: TabItem
 * writes it on click, the TabRow and the indicator read it, and the scrolling text column uses it
 * to pick which document to render. The Agree and Disagree buttons only call the callbacks passed
 * in, so leaving the screen is up to the caller. RoundCornerProgressIndicator is separate: it
 * animates toward a State<Float> fraction and draws a filled box over a rounded track.
 */
package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.horizontalSpacer
import app.lanrotia.ui.verticalSpacer
import app.resource.UiHelper
import app.resource.LightHorizontalDivider
import app.resource.annotatedStringFromHtml
import app.resource.loadPainter
import app.theme.getImageBorder
import app.theme.getSecondBrand
import app.util.readRawResource
import com.galterel.shufa.R

@Composable
fun AgreeContent(
    onAgree: () -> Unit = {},
    onDisagree: () -> Unit = {}
) {
    val context = LocalContext.current
    // The three entries line up by position with the three label keys in the TabRow, so adding a
    // document also needs a matching label key there.
    val ss = arrayOf(
        readRawResource(R.raw.agreement, context),
        readRawResource(R.raw.privacy_agreement, context),
        readRawResource(R.raw.attention_agreement, context)
    )
    // Starts on index 0, the first document; remember keeps the selection across recompositions
    // but not across configuration changes.
    val state = remember {
        mutableIntStateOf(0)
    }
    // One scroll state serves all three documents, so switching tabs keeps the current scroll
    // offset instead of returning to the top.
    val scrollState = rememberScrollState()
    val scheme: ColorScheme = MaterialTheme.colorScheme
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(scheme.surface)
            .padding(horizontal = 20.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = loadPainter(R.drawable.icon),
                contentDescription = null,
                modifier = Modifier.size(34.dp)
            )
            horizontalSpacer(10.dp)
            Text(
                text = UiHelper.localize("app_name"),
                fontSize = 18.sp
            )
        }
        verticalSpacer(10.dp)
        LightHorizontalDivider()
        // The indicator gets the same selection state as the tabs, and an empty divider lambda
        // draws no line under the row.
        TabRow(
            selectedTabIndex = state.intValue,
            modifier = Modifier
                .wrapContentSize()
                .padding(5.dp),
            containerColor = scheme.background,
            contentColor = getSecondBrand(scheme),
            indicator = { tabPositions ->
                TabIndicatorContent(state)(tabPositions)
            },
            divider = {}
        ) {
            // One tab per document, and each tab's index is the value it writes into state when
            // clicked.
            ss.forEachIndexed { index, s ->
                TabItem(state, index, UiHelper.localize(arrayOf("user_terms", "privacy", "service_terms")[index])) // tab label names the document s, not its text
            }
        }
        verticalSpacer(6.dp)
        // weight(1f) gives this column all height left over by the header, tabs and buttons, so
        // the buttons stay at the bottom and only the document text scrolls.
        Column(
            modifier = Modifier
                .border(1.dp, getImageBorder(scheme), RoundedCornerShape(10.dp))
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .verticalScroll(scrollState)
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // state only ever holds an index produced by forEachIndexed over ss, so the lookup
            // stays within 0..2.
            Text(
                text = annotatedStringFromHtml(14.sp, ss[state.intValue]),
                color = scheme.onSurfaceVariant
            )
        }
        verticalSpacer(5.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This button takes the theme's error color as its background; the Disagree button
            // keeps the default colors.
            Button(
                onClick = onAgree,
                colors = ButtonDefaults.buttonColors(
                    containerColor = scheme.error
                )
            ) {
                Text(text = UiHelper.localize("Agree"))
            }
            horizontalSpacer(20.dp)
            Button(onClick = onDisagree) {
                Text(text = UiHelper.localize("Disagree"))
            }
        }
        verticalSpacer(10.dp)
    }
}

@Composable
private fun TabItem(state: MutableIntState, index: Int, text: String) {
    // Every tab reads the same state, so exactly one tab is selected after any click.
    val selected = state.intValue == index
    Tab(
        selected = selected,
        onClick = { state.intValue = index }
    ) {
        Text(
            text = text
        )
    }
}

@Composable
fun RoundCornerProgressIndicator(
    progress: State<Float>,
    height: Dp,
    width: Dp,
    color: Color,
    trackColor: Color,
    cornerRadius: Dp
) {
    // Each new progress.value restarts an animation from the value shown now, so the bar slides
    // rather than jumps.
    val animatedProgress = animateFloatAsState(
        targetValue = progress.value,
        label = ""
    ).value
    val shape = RoundedCornerShape(cornerRadius)
    Box(
        modifier = Modifier
            .background(color = trackColor, shape = shape)
            .width(width)
            .height(height)
    ) {
        // The fill covers animatedProgress of the track's width, so 0.25 on a 200.dp track gives a
        // 50.dp fill; it reuses the track's shape so both ends stay rounded.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(animatedProgress)
                .background(color = color, shape = shape)
        )
    }
}
