package app.locale

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.ScreenContentLambda
import app.ui.tool.PuzzleSetting
import app.ui.tool.SettingsStates
import com.galterel.shufa.ui.tool.PuzzleViewModel
import widget.ConfirmDialogState
import java.util.WeakHashMap

/** The shared state of [item] (PuzzleSetting.states, see SettingsStates.getState), typed as the caller reads it. */
@Suppress("UNCHECKED_CAST")
fun <T> PuzzleSetting.Companion.getState(item: PuzzleSetting): MutableState<T> =
    SettingsStates.getState(item) as MutableState<T>

private val topBarStates = WeakHashMap<PuzzleViewModel, MutableState<Boolean>>()

/** Whether the puzzle toolbar's settings menu is open (closed at first). */
val PuzzleViewModel.topBarState: MutableState<Boolean>
    get() = topBarStates.getOrPut(this) { mutableStateOf(false) }

/** The progress dialog PuzzleBitmapLoader shows while the images load. */
val PuzzleViewModel.loadingState: ConfirmDialogState
    get() = dialogState

/** Closes the puzzle settings dialog, which shows while isProcessing is true. */
fun PuzzleViewModel.resetStates() {
    isProcessing.value = false
}

/** The puzzle page's bottom bar: the puzzle types that fit the character count (ScreenContentLambda kind 17). */
@Composable
fun PuzzleBottomBar(viewModel: PuzzleViewModel) {
    val bar = remember(viewModel) { ScreenContentLambda(viewModel, 17) }
    bar.invoke(currentComposer, 0)
}
