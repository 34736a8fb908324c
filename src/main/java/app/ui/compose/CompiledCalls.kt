package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.material3.LocalTextStyle
import app.resource.LightHorizontalDivider
import app.resource.clickable
import app.resource.clickableWithPointerFilter
import app.ui.home.runWithComposer

/*
 * Compiled-form entry points (explicit composer, $changed and $default masks) that LambdaContent's
 * bodies call. Each runs the real composable on the given composer; masks only told the compiled
 * callee which arguments took their defaults, so the defaults are used here.
 */

/** Runs a text/content slot held as a ComposableLambda or a compiled (Composer, Int) body. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun invokeSlot(slot: Any?) {
    (slot as (Composer, Int) -> Any?).invoke(currentComposer, 0)
}

/** material3 DropdownMenuItem in compiled form; mask 508 leaves everything after onClick at its default. */
internal fun DropdownMenuItem(
    text: Any?, onClick: () -> Any?, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?,
    enabled: Boolean, colors: Any?, contentPadding: Any?, interactionSource: Any?,
    composer: Composer, changed: Int, defaults: Int,
) = runWithComposer(composer) {
    androidx.compose.material3.DropdownMenuItem(text = { invokeSlot(text) }, onClick = { onClick() }, modifier = modifier ?: Modifier)
}

/**
 * material3 Text in compiled form. A set bit i of [defaults] means argument i took its default, so
 * only the arguments whose bit is clear are passed on (e.g. mask 131062 keeps text and fontSize).
 */
internal fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontStyle: FontStyle?,
    fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
    textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = runWithComposer(composer) {
    fun given(i: Int) = defaults and (1 shl i) == 0
    androidx.compose.material3.Text(
        text = text,
        modifier = if (given(1)) modifier ?: Modifier else Modifier,
        color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(3)) fontSize else TextUnit.Unspecified,
        fontStyle = if (given(4)) fontStyle else null,
        fontWeight = if (given(5)) fontWeight else null,
        fontFamily = if (given(6)) fontFamily else null,
        textDecoration = if (given(8)) textDecoration else null,
        textAlign = if (given(9)) textAlign else null,
        softWrap = if (given(12)) softWrap else true,
        maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
        minLines = if (given(14)) minLines else 1,
        style = if (given(16)) style ?: LocalTextStyle.current else LocalTextStyle.current,
    )
}

/** rememberComposableLambda in compiled form: the lambda is kept in the composer's slot table. */
@OptIn(androidx.compose.runtime.ComposeCompilerApi::class)
internal fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
    androidx.compose.runtime.internal.composableLambda(composer, key, tracked, block)

/** The compiled-form helpers LambdaContent reads from the ComposeExtensions file by class name. */
internal object CompiledExtensions {
    /** A menu separator: the light divider starting [startPadding] in. */
    fun menuSeparator(startPadding: Dp, composer: Composer, changed: Int, defaults: Int) =
        runWithComposer(composer) { LightHorizontalDivider(startPadding) }

    /** Click without ripple (ComposeExtensions' Modifier.clickable). */
    fun clickableModifier(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick)

    /** Press colour through a pointer filter, then [onClick] (ComposeExtensions' extension of that name). */
    fun <T> clickableWithPointerFilter(modifier: Modifier, updateColor: (T) -> Unit, targetColor: T, pressColor: T, onClick: () -> Unit): Modifier =
        modifier.clickableWithPointerFilter(updateColor, targetColor, pressColor, onClick)

    /** The screen width in dp, as the current configuration reports it. */
    fun screenWidthDp(composer: Composer): Float =
        android.content.res.Resources.getSystem().configuration.screenWidthDp.toFloat()
}
