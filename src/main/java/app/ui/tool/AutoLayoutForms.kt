package app.ui.tool

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import app.view.compose.AutoLayout
import app.resource.clickable as resourceClickable

/**
 * AutoLayout called as a composable, with the gap names of the jizi pages: [horizontalGap] or
 * [maxChildSpacing] between items in a row, [verticalGap] or [minWidth] between rows.
 */
@Composable
operator fun AutoLayout.invoke(
    modifier: Modifier = Modifier,
    horizontalGap: Dp? = null,
    verticalGap: Dp? = null,
    minWidth: Dp? = null,
    maxChildSpacing: Dp? = null,
    content: @Composable () -> Unit,
) = autoLayout(
    modifier = modifier,
    horizontalSpace = horizontalGap ?: maxChildSpacing,
    verticalSpace = verticalGap ?: minWidth,
    content = content,
)

/** [modifier] clipped to a rounded rectangle of corner [radius] dp (the jizi action texts' 3dp rounding). */
fun clipRounded(radius: Float, modifier: Modifier): Modifier =
    modifier.clip(androidx.compose.foundation.shape.RoundedCornerShape(Dp(radius)))

/** ExpandableIcon with its size as a dp number and its tint as a packed Color. */
@Composable
fun ExpandableIcon(expanded: Boolean, size: Float, tint: Long) =
    ExpandableIcon(expanded, Dp(size), androidx.compose.ui.graphics.Color(tint.toULong()))

/** All the scripts a font filter offers (CalligraphyScript.all()). */
fun app.calligraphy.CalligraphyScript.Companion.scriptList(): List<app.calligraphy.CalligraphyScript> = app.calligraphy.CalligraphyScript.all()

/** The slide offsets of the jizi font filter: the full height (HomeActions kinds 22/23 pass the Int through). */
val app.home.actions.HomeActions.Companion.toInteger22: (Int) -> Int get() = { it }
val app.home.actions.HomeActions.Companion.toInteger23: (Int) -> Int get() = { it }

/** Modifier helpers of the poem/puzzle menus. */
object PoemFontSelector {
    /** [modifier] clipped to a rounded rectangle of corner [radius] (the dropdown menu's rounding). */
    fun crop(modifier: Modifier, radius: Dp): Modifier =
        modifier.clip(androidx.compose.foundation.shape.RoundedCornerShape(radius))
}

/** clickable with the handler named callback, as the jizi header's menu button passes it. */
@JvmName("clickableCallback")
fun Modifier.clickable(callback: () -> Unit): Modifier = resourceClickable(onClick = callback)
