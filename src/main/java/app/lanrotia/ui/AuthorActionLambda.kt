package app.lanrotia.ui

import android.content.Context
import app.calligraphy.Calligrapher
import app.ui.home.openAuthorPage

/**
 * Click on an author card: opens the author's works page. [kind] tells which list the card is in
 * (0, 1, 2: author lists of the works tab; 3: the search results); every list opens the same page.
 */
class AuthorActionLambda(
    private val context: Context,
    private val author: Calligrapher,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        context.openAuthorPage(author)
    }
}
