/*
 * Holds navigation helpers and Compose UI for the single-character screens. Context extensions
 * start WorkActivity or WorkIntroActivity with the work id as an Intent extra. The composables
 * build the analysis label, the drawing panel, the bottom sheet and the centroid-grid toggle. In
 * DrawPanel, the touch listener and the draw listener share viewModel.items and
 * viewModel.selectedItems, and the toolbar and the draw listener share the brush width and color
 * states held in SingleViewModel. animateSheet hides a sheet and only then clears the view model's
 * showBottomSheet flag, and drawCentroidLines renders a point list on a DrawScope.
 */
package app.lanrotia.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.R
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.model.BaseDrawViewModel
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.lanrotia.WorkActivity
import com.galterel.shufa.ui.lanrotia.WorkIntroActivity
import com.galterel.shufa.ui.lanrotia.model.SingleViewModel
import com.galterel.shufa.view.BaseComposeActivity
import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.ColorFilters
import app.theme.barClickAction
import app.theme.getSecondBrand
import app.locale.LocaleText.localized
import app.resource.clickable
import app.resource.clickableWithColor
import app.resource.loadPainter
import app.resource.LightHorizontalDivider
import app.ui.ActionLambda
import app.ui.compose.CanvasDrawListener
import app.ui.settings.CentroidMiToggleHandler
import widget.ConfirmDialogState
import widget.DrawAction
import app.calligraphy.tools.LanrotiaSettings
import app.calligraphy.CalligraphyTextUtils
import app.lanrotia.lambdas.StrokePoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends two extras: the image's index under "workIndex", and under "workId" the id of the work
 * that CalligraphyTextUtils.getWorkOfImage returns for the image. That lookup runs before the
 * activity is started.
 */
fun Context.openWorkFromImage(image: LanrotiaImage) {
    startActivity(
        Intent(this, WorkActivity::class.java).apply {
            putExtra("workIndex", image.index)
            putExtra("workId", CalligraphyTextUtils.getWorkOfImage(image).id)
        }
    )
}

/**
 * Sends only "workId" and no "workIndex" extra. Inside apply, this is the Intent, so the labeled
 * this@openWorkFromActivity supplies the activity as the Intent's context.
 */
fun BaseComposeActivity.openWorkFromActivity(work: LanrotiaWork) {
    startActivity(
        Intent(this@openWorkFromActivity, WorkActivity::class.java).apply {
            putExtra("workId", work.id)
        }
    )
}

/**
 * Starts WorkIntroActivity from any Context, with the work id as its only extra.
 */
fun Context.openWorkIntro(work: LanrotiaWork) {
    startActivity(
        Intent(this, WorkIntroActivity::class.java).apply {
            // The key is the LanrotiaWork class name, not "workId", so the reader must use that same
            // key.
            putExtra(LanrotiaWork::class.java.name, work.id)
        }
    )
}

/**
 * The outer horizontalPadding comes before background and border, so that spacing stays outside
 * the dark fill and the white outline. The inner 10dp padding sits inside them. The first line of
 * the label follows localized, and the second line is fixed text.
 */
@Composable
fun AnalyzeHeader(horizontalPadding: Dp, height: Dp) {
    Row(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .wrapContentWidth()
            .background(Color(0xFF151515))
            .height(height)
            .border(1.dp, Color.White, MaterialTheme.shapes.small)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = localized("单字", "單字") + "\n分析",
            color = AppColors.textPrimary(),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            style = AppTextStyles.bodyStyle
        )
    }
}

/**
 * The canvas takes all height left above a 45dp toolbar. pointerInteropFilter passes raw touch
 * events to DrawTouchListener and needs the ExperimentalComposeUiApi opt-in.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DrawPanel(viewModel: BaseDrawViewModel) {
    // A short thin vertical rule with 8dp padding that separates the toolbar groups.
    @Composable
    fun verDivider() {
        VerticalDivider(
            modifier = Modifier
                .padding(8.dp, 8.dp)
                .width(0.3f.dp)
                .height(16.dp)
        )
    }

    // The width and color states come from SingleViewModel itself, not from the viewModel
    // argument. The toolbar highlights and the canvas listener therefore read the same state
    // objects.
    val drawColorState = remember { SingleViewModel.drawColorState }
    val drawWidthState = remember { SingleViewModel.drawWidthState }
    val itemCollect = remember { viewModel.items }
    val selectedCollect = remember { viewModel.selectedItems }
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White.copy(alpha = 0.01f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both listeners are built once by remember, and each holds the same itemCollect and
        // selectedCollect. Strokes recorded by the touch listener are the ones the draw listener
        // paints.
        val touchListener = remember { DrawTouchListener(selectedCollect, itemCollect, 0) }
        val drawListener = remember {
            CanvasDrawListener(itemCollect, drawWidthState, drawColorState, selectedCollect, 1)
        }
        Canvas(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .pointerInteropFilter(onTouchEvent = touchListener),
            onDraw = drawListener
        )
        // clickable(barClickAction) covers the whole bar. Taps on the bar's empty areas go to
        // barClickAction, while the child icons and spots take their own clicks.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .shadow(5.dp)
                .clickable(barClickAction)
                .background(getSecondBrand(MaterialTheme.colorScheme)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            horizontalSpacer(10.dp)
            val clickableColor = rememberClickableColorState(
                MaterialTheme.colorScheme.surface,
                AppColors.accentColor()
            )
            Image(
                painter = loadPainter(R.drawable.magic_rod),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .clickableWithColor(clickableColor, DrawAction(viewModel, 1))
                    .padding(4.dp),
                colorFilter = ColorFilters.tint(clickableColor.getColor())
            )
            horizontalSpacer(3.dp)
            val resetColor = rememberClickableColorState(
                MaterialTheme.colorScheme.surface,
                AppColors.accentColor()
            )
            // Undo is drawn in the secondary color while there is nothing to undo
            val undoColor = if (viewModel.items.value.isEmpty()) {
                resetColor.secondaryColor
            } else {
                resetColor.getColor()
            }
            Image(
                painter = loadPainter(R.drawable.ic_undo),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .clickableWithColor(resetColor, DrawAction(viewModel, 2))
                    .padding(2.dp),
                colorFilter = ColorFilters.tint(undoColor)
            )
            verDivider()
            Row(
                modifier = Modifier
                    .weight(0.6f)
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The circle diameter grows by 6dp per index, so index 0, 1 and 2 give 10dp, 16dp
                // and 22dp. A circle is selected when its width value equals
                // drawWidthState.intValue.
                for (index in 0 until SingleViewModel.brushWidths.size) {
                    val isSelected = SingleViewModel.brushWidths[index] == drawWidthState.intValue
                    val alpha = if (isSelected) 1f else 0.75f
                    val brushBackground = Color.White.copy(alpha = alpha)
                    val brushSize = (6 * index + 10).dp
                    var modifier: Modifier = Modifier.size(brushSize)
                    // A red background followed by 2dp padding and the white background leaves a
                    // 2dp red ring around the selected brush.
                    if (isSelected) {
                        modifier = modifier
                            .background(Color.Red, CircleShape)
                            .padding(2.dp)
                    }
                    modifier = modifier
                        .background(brushBackground, CircleShape)
                        .size(30.dp)
                    // Keyed by index, so each circle keeps one action object across
                    // recompositions.
                    val action = remember(index) { DrawSettingAction(index, 0) }
                    Box(
                        modifier = modifier
                            .clickable(action)
                    )
                }
            }
            verDivider()
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The check mark color is read from eraserColors at the same index. eraserColors
                // must therefore have at least as many entries as drawColors, or this loop throws.
                for (index in 0 until SingleViewModel.drawColors.size) {
                    val colorSpot = SingleViewModel.drawColors[index]
                    val action = remember(index) { DrawSettingAction(index, 1) }
                    // Padding comes before clickable, so the outer 2dp ring is not touchable and
                    // the spot is drawn at 22dp.
                    Box(
                        modifier = Modifier
                            .size(26.dp)
                            .padding(2.dp)
                            .clickable(action)
                            .background(colorSpot, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // A spot shows the check mark only when its color equals
                        // drawColorState.value, so the mark follows the color picked through
                        // DrawSettingAction.
                        if (colorSpot == drawColorState.value) {
                            Text(
                                text = "√",
                                color = SingleViewModel.eraserColors[index],
                                fontWeight = FontWeight.ExtraBold
                            )
                        }
                    }
                }
            }
            verDivider()
            val deleteColor = rememberClickableColorState(
                MaterialTheme.colorScheme.surface,
                AppColors.textPrimary()
            )
            // Here padding comes before clickableWithColor, unlike the other icons, so the touch
            // area is the inner 24dp and not the full 30dp.
            Image(
                painter = loadPainter(R.drawable.del_single),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .padding(3.dp)
                    .clickableWithColor(deleteColor, ActionLambda(8, viewModel, context)),
                colorFilter = ColorFilters.tint(deleteColor.getColor())
            )
            horizontalSpacer(10.dp)
        }
        LightHorizontalDivider()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KanwuBottomDialog(viewModel: BaseViewModel) {
    // With skipPartiallyExpanded set to false, the sheet may rest half open before it expands
    // fully.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )
    val scope = rememberCoroutineScope()
    val shape = RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
    // Dismiss handling goes through SheetAction. The content receives the same sheetState and
    // scope, so it can hide the sheet through the same state.
    ModalBottomSheet(
        onDismissRequest = SheetAction(scope, sheetState, viewModel, 0),
        sheetState = sheetState,
        shape = shape,
        dragHandle = kanwuDragHandle
    ) {
        KanwuBottomDialogContent(sheetState, viewModel, scope)
    }
}

/**
 * Uses the same dark outlined frame as AnalyzeHeader, with a tighter 6dp end padding beside the
 * switch. Switch changes go to CentroidMiToggleHandler together with dialogData and onToggle.
 */
@Composable
fun ToggleCentroidMi(
    horizontalPadding: Dp,
    height: Dp,
    dialogData: ConfirmDialogState,
    onToggle: () -> Unit = {}
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .wrapContentWidth()
            .background(Color(0xFF151515))
            .height(height)
            .border(1.dp, Color.White, MaterialTheme.shapes.small)
            .padding(start = 10.dp, end = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The switch only mirrors this setting. It moves when LanrotiaSettings.singleCentroidMi is
        // updated, not by itself.
        val toggleState = remember { LanrotiaSettings.singleCentroidMi }
        Text(
            text = "重心\n米字格",
            color = AppColors.textPrimary(),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            style = AppTextStyles.bodyStyle
        )
        Switch(
            checked = toggleState.value,
            onCheckedChange = CentroidMiToggleHandler(context, dialogData, onToggle),
            modifier = Modifier.scale(0.75f)
        )
    }
}

// Draws every point as a dot and joins consecutive points with round-capped lines
fun DrawScope.drawCentroidLines(
    radius: MutableIntState,
    color: MutableState<Color>,
    points: List<StrokePoint>
) {
    // An empty list draws nothing, and a single point draws one dot. The radius state is used as
    // the line width, and each dot has half that radius, so dots and lines share one thickness.
    // For example, a value of 8 gives 8px lines and 4px dot radii, and with the round caps the
    // joints show no gaps.
    if (points.isNotEmpty()) {
        var previousPoint = points.first()
        val strokeWidth = radius.intValue.toFloat()
        drawCircle(color.value, strokeWidth / 2, previousPoint.toOffset())
        if (points.size > 1) {
            // Starting at 1 pairs each point with the one before it. Updating previousPoint at the
            // end of each pass moves the pair along by one.
            for (index in 1 until points.size) {
                val currentPoint = points[index]
                drawCircle(color.value, strokeWidth / 2, currentPoint.toOffset())
                drawLine(color.value, previousPoint.toOffset(), currentPoint.toOffset(), strokeWidth, StrokeCap.Round)
                previousPoint = currentPoint
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
fun animateSheet(
    state: SheetState,
    viewModel: BaseViewModel,
    scope: CoroutineScope
) {
    // hide suspends until the sheet animation ends. invokeOnCompletion runs once the job finishes,
    // including when it is cancelled.
    scope.launch {
        state.hide()
    }.invokeOnCompletion {
        // The flag is cleared only if the sheet really ended hidden. If hide was cancelled while
        // the sheet was still visible, showBottomSheet stays true.
        if (!state.isVisible) {
            viewModel.showBottomSheet.value = false
        }
    }
}

/**
 * Copies the point's x and y into a Compose Offset so the point can be passed to drawCircle and
 * drawLine.
 */
fun StrokePoint.toOffset(): Offset {
    return Offset(this.x, this.y)
}

@Composable
fun rememberClickableColorState(
    clickedColor: Color,
    defaultColor: Color = AppColors.textPrimary()
): ColorState {
    // remember has no keys, so both colors are read on the first composition only, and later
    // changes to the arguments do not reach the state. Color.value is the packed ULong, and toLong
    // keeps its bits for ColorState.
    return remember {
        ColorState(clickedColor.value.toLong(), defaultColor.value.toLong())
    }
}
