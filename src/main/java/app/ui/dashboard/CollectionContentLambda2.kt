/*
 * Builds the body of the collection screen inside a scaffold's padding. It observes the
 * repository's collection list and buckets the items by type, following the declaration order of
 * the WorkFilter entries. It then shows either a centered empty-state message or hands the grouped
 * map to the activity to draw. Each new emission of the observed list recomposes this and rebuilds
 * the grouping.
 */
package app.ui.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calligraphy.CollectionRepository
import app.calligraphy.WorkFilter
import app.resource.LightHorizontalDivider
import app.locale.LocaleText.pick as localeText
import com.galterel.shufa.data.CollectionItem
import com.galterel.shufa.ui.dashboard.CollectionActivity

class CollectionContentLambda2(private val activity: CollectionActivity) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .fillMaxSize()
        ) {
            LightHorizontalDivider()
            // observeAsState yields null until the LiveData has a value, and that case is treated
            // as an empty list, so the empty-state text shows.
            val collectionLive = CollectionRepository.getCollectionLive().observeAsState().value ?: emptyList()
            // Group collected items by type, skipping types that have no items
            val map = LinkedHashMap<WorkFilter, List<CollectionItem>>()
            // LinkedHashMap keeps insertion order, so groups follow WorkFilter declaration order.
            // For example, items of only the second and fourth types give a map with just those
            // two keys, in that order. Every filter pass scans the whole list, so the work is
            // entries times items.
            for (next in WorkFilter.entries) {
                val list = collectionLive.filter { it.type == next }
                if (list.isNotEmpty()) {
                    map[next] = list
                }
            }
            // The map is empty when no item matches any entry, which includes the null or empty
            // list case.
            if (map.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = localeText("\u4F60\u8FD8\u6CA1\u6709\u6536\u85CF", "\u4F60\u9084\u6C92\u6709\u6536\u85CF"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            } else {
                activity.allCollections(map)
            }
        }
    }
}
