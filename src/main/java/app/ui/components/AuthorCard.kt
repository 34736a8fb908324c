/*
 * Draws one calligrapher card for the author grids. There are three overloads, and all of them end
 * in the first one. The second wraps a click that takes the author into a no-argument click. The
 * third fixes the name-only style and makes selected default to false. The first lays out a
 * fixed-width bordered column: an optional round avatar, then the Chinese name, then the dynasty's
 * short label.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.Calligrapher
import app.theme.imageBorder
import app.theme.secondBrand
import coil.compose.AsyncImage

/**
 * One calligrapher in the author grids: the avatar (when [style] shows it and the author has
 * one) above "dynasty·name"; [selected] draws the border in the brand colour. A tap calls [onClick].
 */
@Composable
fun AuthorCard(
    style: AuthorCardStyle,
    width: Dp,
    author: Calligrapher,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Selection shows in two ways: this brand colour, and a 1 dp border instead of 0.5 dp.
    val borderColor = if (selected) MaterialTheme.colorScheme.secondBrand else MaterialTheme.colorScheme.imageBorder
    // The border and clickable come before the padding, so both the border and the tap area cover
    // the full card width, while the 4 dp padding only insets the content.
    Column(
        Modifier
            .width(width)
            .border(if (selected) 1.dp else 0.5.dp, borderColor, ItemBorderShape)
            .clickable(onClick = onClick)
            .padding(4.dp),
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        val avatar = author.avatarUrl
        // In NameOnly style, or when the avatar URL is missing or empty, the card shows only the
        // two text lines.
        if (style == AuthorCardStyle.Avatar && !avatar.isNullOrEmpty()) {
            // Worked example for a card 80 dp wide: 80 minus 2×4 dp padding leaves 72 dp, and 70%
            // of that gives a 50.4 dp square, clipped to a circle. Crop fills the circle with no
            // empty bands.
            AsyncImage(
                avatar,
                author.chineseName,
                Modifier
                    .fillMaxWidth(0.7f)
                    .aspectRatio(1f)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        }
        // Long names are cut to one line and end in an ellipsis.
        Text(
            author.chineseName,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The dynasty line is also capped at one line, but it sets no ellipsis overflow.
        Text(
            author.dynasty.shortChinese,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 11.sp,
            maxLines = 1,
        )
    }
}

/** [AuthorCard] whose click gets the author (e.g. to toggle it in a selection). */
@Composable
fun AuthorCard(
    style: AuthorCardStyle,
    width: Dp,
    author: Calligrapher,
    selected: Boolean,
    onClick: (Calligrapher) -> Any?,
) {
    // The lambda captures this author, so the caller's handler knows which card was tapped.
    val click: () -> Unit = { onClick(author) }
    AuthorCard(style, width, author, selected, click)
}

/** [AuthorCard] in the name-only look of the plain author lists. */
@Composable
fun AuthorCard(
    width: Dp,
    author: Calligrapher,
    selected: Boolean = false,
    onClick: () -> Unit,
) = AuthorCard(AuthorCardStyle.NameOnly, width, author, selected, onClick)
