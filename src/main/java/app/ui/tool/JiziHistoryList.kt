/*
 * Shows the history collections in a full-screen lazy column, wrapping each row's JiziHistoryItem
 * in the item_jizi_history adapter layout.
 */
package app.ui.tool

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galterel.shufa.R
import com.galterel.shufa.ui.tool.JiziPageViewModel

@Composable
fun AnimatedVisibilityScope.JiziHistoryList(
    list: List<ShufaCollection>,
    model: JiziPageViewModel,
    activity: Context
) {
    // An empty list yields one item_cizi_null placeholder; otherwise rows are keyed by their
    // index, so a key follows the position rather than the entry.
    LazyColumn(
        Modifier
            .fillMaxSize(),
        content = {
            if (list.isEmpty()) AdapterItem(R.layout.item_cizi_null)
            else itemsIndexed(items = list, key = { i, _ -> i },
                itemContent = { i, item -> AdapterItem(R.layout.item_jizi_history) {
                    JiziHistoryItem(item, model, i, activity)
                } }
            )
        }
    )
}
