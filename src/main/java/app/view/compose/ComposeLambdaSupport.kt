package app.view.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.galterel.shufa.App
import widget.ComponentCategory
import widget.ComposableContent

/*
 * Small pieces the compiled lambdas of this package call: the app's checkbox in Kotlin form, the
 * sidebar indexer's state reads, the preview set-up and the filter selection of the home preview.
 */

/** The app's checkbox (CheckboxWrapper.MifuCheckbox in Kotlin form): material3 Checkbox. */
@Composable
fun MifuCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) = Checkbox(checked, onCheckedChange, modifier, enabled, colors, interactionSource)

/** The indexer bubble is shown while the flag is true (null counts as hidden). */
internal fun MutableState<Boolean?>.isVisible(): Boolean = value == true

/** The selected index, -1 when nothing is selected. */
internal fun MutableState<Int?>.getIndexValue(): Int = value ?: -1

/**
 * Set-up a preview needs before app screens compose: in the IDE preview no Application ran, so
 * App.context is filled from the preview's context.
 */
@Composable
internal fun PreviewPrelude() {
    if (LocalInspectionMode.current) {
        val context = LocalContext.current
        if (!isContextSet()) App.context = context.applicationContext ?: context
    }
}

private fun isContextSet(): Boolean = runCatching { App.context }.isSuccess

/** Selects [value] in [category] (adds it once), as the home filter drawer does. */
internal fun ComposableContent.select(category: ComponentCategory, value: String) = put(category, value)

/** The drag selector's pending reset: after the delay the selected index goes back to -1. */
internal class ResetAfterDelay(private val delayMillis: Long, private val indexState: MutableState<Int?>) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() = resetAfterDelay(delayMillis, indexState as MutableState<Int>)
}

/** The edit box's trailing action: the clear icon, always shown. */
@Composable
internal fun ActionButton(onClick: () -> Unit) = ClearTextButton(true, onClick)

/**
 * A filled, clickable text chip: [letter] between the optional icons, at least [minWidth] x
 * [minHeight] dp, colours given as ARGB longs; a tap runs [icon] while [enabled].
 */
@Composable
internal fun FavoriteContent(
    modifier: Modifier,
    letter: CharSequence,
    textColor: Long,
    containerColor: Long,
    icon: () -> Unit,
    enabled: Boolean,
    minWidth: Float,
    minHeight: Float,
    fontWeight: androidx.compose.ui.text.font.FontWeight,
    fontSize: Float,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
) {
    androidx.compose.material3.Surface(
        onClick = icon,
        modifier = modifier.defaultMinSize(minWidth.dp, minHeight.dp),
        enabled = enabled,
        shape = androidx.compose.foundation.shape.RoundedCornerShape(50),
        color = Color(containerColor.toULong()),
        contentColor = Color(textColor.toULong()),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingIcon()
            Text(text = letter.toString(), fontWeight = fontWeight, fontSize = fontSize.sp, maxLines = 1)
            trailingIcon()
        }
    }
}
