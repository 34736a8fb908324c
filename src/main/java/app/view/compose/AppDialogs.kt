/*
 * Shows a confirm dialog driven by a ConfirmDialogState. AppDialog replaces the state's OK and
 * cancel callbacks with versions that hide the dialog, keeps a process cache bucket open while the
 * dialog is visible, and shows a BasicAlertDialog whose body is AppDialogContent. AppDialogContent
 * stacks the title, a message box and the button area inside AppDialogContentLayout, which
 * measures them with FlexMeasurePolicy using the same state. Each AppDialogButton writes its
 * text's measured pixel width into a holder owned by AppDialogContent. The shared visible flag is
 * written by the wrapped callbacks and by dismissal, and it is read to decide whether anything is
 * shown.
 */
package app.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import widget.ConfirmDialogState
import app.resource.annotatedStringFromHtml
import app.ui.compose2.FlexMeasurePolicy

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppDialog(data: ConfirmDialogState) {
    // The callbacks are read before they are replaced below, so each wrapper calls the callback
    // that was stored at that moment after it hides the dialog.
    val onOk = data.onOk
    val onCancel = data.onCancel
    val visible = data.visible

    // 回调执行时同时关闭弹窗
    data.onOk = remember(onOk, visible) {
        { result ->
            visible.value = false
            onOk(result)
        }
    }
    data.onCancel = remember(onCancel, visible) {
        { result ->
            visible.value = false
            onCancel(result)
        }
    }

    // This reruns on every flip of visibility. It always closes the bucket first and reopens it
    // only while visible, so the bucket is open exactly when the dialog is shown.
    LaunchedEffect(visible.value) {
        data.closeCacheBucket(ProcessCacheBucket.AppDialogVisible)
        if (visible.value) {
            data.registerOpenCacheBucket(ProcessCacheBucket.AppDialogVisible, null)
        }
    }
    // This closes the bucket when the dialog leaves composition or data is swapped, which covers
    // removal without visible ever turning false.
    DisposableEffect(data) {
        onDispose {
            data.closeCacheBucket(ProcessCacheBucket.AppDialogVisible)
        }
    }

    if (visible.value) {
        // A back press or outside tap only hides the dialog, and neither onOk nor onCancel runs.
        BasicAlertDialog(
            onDismissRequest = { visible.value = false },
            content = {
                AppDialogContent(data = data)
            }
        )
    }
}

@Composable
fun AppDialogContentLayout(
    modifier: Modifier,
    data: ConfirmDialogState,
    content: @Composable () -> Unit
) {
    // Measurement and placement of the children are left to FlexMeasurePolicy, built from the
    // dialog state and the argument 1.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = FlexMeasurePolicy(data, 1)
    )
}

/**
 * The text's pixel width is stored in state after each layout pass, and the shape is chosen by the
 * button's position.
 */
@Composable
fun AppDialogButton(
    text: String,
    modifier: Modifier,
    button: DialogButton,
    state: MutableState<Int>,
    onClick: () -> Unit = {}
) {
    // Each shape rounds only the corners that touch the dialog's 10dp clipped outline: Left the
    // bottom-start, Right the bottom-end, Single both, and Middle none.
    val buttonShape = when (button) {
        DialogButton.Left -> RoundedCornerShape(
            bottomStart = 10.dp
        )

        DialogButton.Right -> RoundedCornerShape(
            bottomEnd = 10.dp
        )

        DialogButton.Middle -> RectangleShape
        DialogButton.Single -> RoundedCornerShape(
            bottomStart = 10.dp,
            bottomEnd = 10.dp
        )
    }
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .background(Color.Transparent, buttonShape)
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .onGloballyPositioned(
                    // 记录按钮文字宽度
                    remember(state) {
                        { coordinates: LayoutCoordinates -> state.value = coordinates.size.width }
                    }
                ),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontWeight = if (button == DialogButton.Right) FontWeight.Medium else FontWeight.Normal
        )
    }
}

@Composable
fun AppDialogContent(data: ConfirmDialogState) {
    val surfaceColor = MaterialTheme.colorScheme.background
    // These width holders start at 0, and the effect below sets them back to 0.
    val contentWidth = remember { mutableIntStateOf(0) }
    val cancelButtonWidth = remember { mutableIntStateOf(0) }
    val singleButtonWidth = remember { mutableIntStateOf(0) }
    val okButtonWidth = remember { mutableIntStateOf(0) }

    // When the message or OK callback changes, for example when the state is reused for another
    // prompt, every width goes back to 0 until the buttons record theirs again.
    LaunchedEffect(data.message, data.onOk) {
        // 内容变化后重新测量
        singleButtonWidth.intValue = 0
        okButtonWidth.intValue = 0
        cancelButtonWidth.intValue = 0
        contentWidth.intValue = 0
    }
    AppDialogContentLayout(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(surfaceColor)
            .padding(top = 22.dp),
        data = data
    ) {
        Text(
            text = data.title,
            modifier = Modifier.padding(horizontal = 15.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )
        // The layout policy sizes the dialog from this child, so it is there even without a message.
        Box(modifier = Modifier.layoutId("message").padding(horizontal = 15.dp, vertical = 12.dp)) {
            val message = data.message
            // A null or empty message leaves this Box empty but still present for the layout.
            if (!message.isNullOrEmpty()) {
                Text(
                    text = if (data.isHtml) annotatedStringFromHtml(15.sp, message) else AnnotatedString(message),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 15.sp,
                    textAlign = when (data.msgAlignment) {
                        Alignment.Start -> TextAlign.Start
                        Alignment.End -> TextAlign.End
                        else -> TextAlign.Center
                    }
                )
            }
        }
        Box(
            modifier = Modifier.background(surfaceColor)
        ) {
            // A null cancelTitle shows only the OK button, with both bottom corners rounded.
            when {
                // 没有取消按钮文字时只显示确认按钮
                data.cancelTitle == null -> {
                    // When shown through AppDialog, data.onOk is the wrapper, so a tap hides the
                    // dialog before the original callback runs.
                    AppDialogButton(
                        text = data.buttonOKText,
                        modifier = Modifier,
                        button = DialogButton.Single,
                        state = singleButtonWidth,
                        onClick = { data.onOk(data) }
                    )
                }

                else -> {
                    // With a cancel title set, cancel sits on the left and OK on the right.
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        AppDialogButton(
                            text = data.buttonCancelText,
                            modifier = Modifier,
                            button = DialogButton.Left,
                            state = cancelButtonWidth,
                            onClick = { data.onCancel(data) }
                        )
                        AppDialogButton(
                            text = data.buttonOKText,
                            modifier = Modifier,
                            button = DialogButton.Right,
                            state = okButtonWidth,
                            onClick = { data.onOk(data) }
                        )
                    }
                }
            }
        }
    }
}
