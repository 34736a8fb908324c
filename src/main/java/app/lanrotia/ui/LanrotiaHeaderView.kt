package app.lanrotia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.chineseNameOf
import app.ui.home.CalligrapherHeader

/**
 * Header of one group of a works list: the group's name ([chineseNameOf] of [text]) with the
 * number of its items (left out when [count] is negative), on the surface colour so it stays
 * opaque as a sticky header. A click flips [expanded] (the group's collapsed/expanded flag) when
 * it holds a Boolean.
 */
@Composable
fun lanrotiaHeaderView(
    text: Any?,
    count: Int = -1,
    expanded: MutableState<*>,
    height: Dp = 36.dp,
    horizontalPadding: Int = 0,
) {
    val name = chineseNameOf(text)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(MaterialTheme.colorScheme.surface)
            .clickable {
                @Suppress("UNCHECKED_CAST")
                (expanded as? MutableState<Any?>)?.let { state ->
                    (state.value as? Boolean)?.let { state.value = !it }
                }
            }
            .padding(horizontal = horizontalPadding.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (count >= 0) {
            CalligrapherHeader(name, count)
        } else {
            Text(name, fontSize = 16.sp)
        }
    }
}

/** The same header with its height given as a plain dp number. */
@Composable
fun lanrotiaHeaderView(text: Any?, count: Int, expanded: MutableState<*>, height: Float) =
    lanrotiaHeaderView(text, count, expanded, height.dp)
