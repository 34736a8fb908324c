/*
 * Builds an author card for a list item and gives it an AuthorActionLambda carrying the context,
 * the item and a click code derived from type.
 */
package app.lanrotia.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.calligraphy.Calligrapher
import app.ui.components.AuthorCard

class AuthorItemContent(
    @JvmField val type: Int,
    @JvmField val context: Context
) {
    @Composable
    fun renderItem(
        itemSize: Dp,
        item: Calligrapher
    ) {
        // Types 0 and 1 pass true as the card's third argument. Any other type leaves that
        // parameter at its default and uses click code 2.
        when (type) {
            0 -> AuthorCard(itemSize, item, true, AuthorActionLambda(context, item, 0))
            1 -> AuthorCard(itemSize, item, true, AuthorActionLambda(context, item, 1))
            else -> AuthorCard(itemSize, item, onClick = AuthorActionLambda(context, item, 2))
        }
    }

    // Item content of the author lists; the item index is not used.
    @Composable
    operator fun invoke(itemSize: Dp, index: Int, item: Calligrapher) {
        renderItem(itemSize, item)
    }
}
