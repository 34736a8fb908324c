package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.calligraphy.Calligrapher
import app.resource.clickableWithPointerFilter

/** The calligrapher panel's groupings (AuthorSort.toMap). */
internal fun famousAuthorMap(authors: List<Calligrapher>): Map<String, List<Calligrapher>> = authors.groupByFamous()
internal fun pinyinAuthorMap(authors: List<Calligrapher>): Map<String, List<Calligrapher>> = authors.groupByInitial()
internal fun dynastyAuthorMap(authors: List<Calligrapher>): Map<String, List<Calligrapher>> = authors.groupByDynasty()

/** This length in pixels of the current density. */
@Composable
fun Dp.toPx(): Float = with(LocalDensity.current) { this@toPx.toPx() }

/** Publishes and saves the calligrapher selection (SaveCalligrapherSelection) after it changed. */
suspend fun MutableState<List<Calligrapher>>.updateSimilarAuthor() {
    SaveCalligrapherSelection(this, null).invokeSuspend(Unit)
}

/** A click with a press colour pair (as app.resource.clickableWithColor, given the two colours). */
fun Modifier.clickableWithColor(targetColor: Color, pressColor: Color, onClick: () -> Unit): Modifier = composed {
    clickableWithPointerFilter({ _: Color -> }, targetColor, pressColor, onClick)
}

/** [selected] with [items] added (once each): the "select all" of a group. */
fun mergeUnique(selected: List<Calligrapher>, items: List<Calligrapher>): ArrayList<Calligrapher> = selected.mergeUnique(items)

/** [selected] without [items]: the "select none" of a group. */
fun excludeItems(selected: List<Calligrapher>, items: List<Calligrapher>): ArrayList<Calligrapher> = selected.excludeItems(items)

/** What the sort order does, for the sort menu ("按名家排序" ...). */
val AuthorSort.desc: String
    get() = app.locale.LocaleText.pick("按${chinese}排序", "按${chinese}排序")

/**
 * A sort choice's badge in the sort menu: its icon on a round [bg]; [carve] (the label) and [desc]
 * are read out as its description.
 */
@Composable
fun UserStack(
    carve: String,
    desc: String,
    iconRes: Int,
    iconColor: Color,
    iconSize: Dp,
    bg: Color,
    fontSize: TextUnit,
) {
    Box(
        modifier = Modifier.background(bg, CircleShape).padding(3.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "$carve $desc",
            modifier = Modifier.size(iconSize),
            tint = iconColor
        )
    }
}

/* The calligrapher groupings in the call form HomeActions uses (kinds 5, 6, 7): by pinyin initial, by dynasty, famous first. */
internal fun groupByAuthor(list: List<*>?): Map<String, List<Calligrapher>> = list.orEmpty().filterIsInstance<Calligrapher>().groupByInitial()
internal fun groupByDynasty(list: List<*>?): Map<String, List<Calligrapher>> = list.orEmpty().filterIsInstance<Calligrapher>().groupByDynasty()
internal fun groupByStyle(list: List<*>?): Map<String, List<Calligrapher>> = list.orEmpty().filterIsInstance<Calligrapher>().groupByFamous()
