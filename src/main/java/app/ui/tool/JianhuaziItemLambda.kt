/*
 * Draws a lazy-list item as a header for one JianhuaziCollection, passing its type and the number
 * of entries in zis.
 */
package app.ui.tool

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galterel.shufa.data.JianhuaziCollection

internal class JianhuaziItemLambda(private val kind: Int, private val collection: JianhuaziCollection) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        JhzHeaderView(collection.type, collection.zis.size)
    }
}
