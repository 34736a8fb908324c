package app.ui.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.calligraphy.WorkFilter
import com.galterel.shufa.data.CollectionItem
import com.galterel.shufa.ui.dashboard.CollectionActivity

/* The favourites page's pieces in the forms its Kotlin bodies call them. */

/** A tap on a collected item opens it: the calligrapher, the work page or the single. */
fun CollectionActivity.onClick(item: CollectionItem) {
    app.ui.ActionLambda(11, item, this).invoke()
}

/** The collected items grouped by type, composed on the current composer. */
@Composable
fun CollectionActivity.allCollections(map: Map<*, *>) = allCollections(map, currentComposer, 0)

/** The type's name in the UI's Chinese. */
val WorkFilter.chinese: String get() = getChinese()

/** The favourites page body (under the Scaffold's top bar). */
internal typealias CollectionBodyLambda = CollectionContentLambda2

@Composable
internal fun CollectionContentLambda2.content(padding: PaddingValues) = invoke(padding)
