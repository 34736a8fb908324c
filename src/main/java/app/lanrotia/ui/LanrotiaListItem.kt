/*
 * Draws one calligrapher row in a lazy list: a circular avatar next to up to five lines of text
 * made by joining the entry's title and subtitle. A tap anywhere in the full-width row runs a
 * StateSetterAction built from the constant 15 and the shared Boolean state, so the click itself
 * never sets that state here.
 */
package app.lanrotia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.Calligrapher
import app.locale.CoroutineBuilders
import app.theme.AppTextStyles
import app.ui.compose.StateSetterAction
import app.ui.home.avatarPainter

class LanrotiaListItem(val state: MutableState<Boolean>, val entry: Calligrapher) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        Row(Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = remember {
                        // remember has no keys, so the action is created once for this item's
                        // place in the composition and reused on every recomposition. The
                        // clickable modifier therefore keeps the same click handler.
                        StateSetterAction(
                            15,
                            state
                        )
                    }
                )
                .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                val painter = avatarPainter(entry)
                Row(modifier = Modifier.padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {
                    // Modifier order decides the layout. 5dp of outer padding comes first, then a
                    // 1dp circular ring in the surfaceContainer colour, then 2dp of inner padding.
                    // That leaves the ring 2dp outside the 65dp image, which is clipped to a
                    // circle and cropped to fill it. The whole avatar takes 65 + 2×(5+1+2) = 81dp
                    // on each side.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(5.dp)
                            .border(
                                1.dp,
                                MaterialTheme.colorScheme.surfaceContainer,
                                CircleShape
                            )
                            .padding(2.dp)
                            .size(65.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                    horizontalSpacer(10.dp)
                    // Weight 1f gives the text column all the width left after the avatar and the
                    // 10dp spacer. Long text then wraps and gets cut off, instead of pushing the
                    // row wider than the screen.
                    Column(Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {
                        // Text that runs past five lines ends with an ellipsis.
                        Text(
                            text = CoroutineBuilders.joinText(entry.title,
                            entry.subtitle),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 5,
                            style = AppTextStyles.regular
                        )
                    }
                }
            }
    }
}
