package app.resource

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lanrotia.ui.ColorState

/*
 * The click modifiers for the app's merged action objects (ActionLambda, DrawSettingAction, ...),
 * which are `() -> Any?`: the result is ignored, as a click handler's.
 */

@JvmName("clickableAction")
fun Modifier.clickable(onClick: () -> Any?): Modifier {
    val action: () -> Unit = { onClick() }
    return clickable(action)
}

@Composable
@JvmName("clickableWithColorAction")
fun Modifier.clickableWithColor(colorState: ColorState, onClick: () -> Any?): Modifier {
    val action: () -> Unit = { onClick() }
    return clickableWithColor(colorState, action)
}
