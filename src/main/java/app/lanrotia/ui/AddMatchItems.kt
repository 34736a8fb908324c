package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.lanrotia.lambdas.LanrotiaImageMatch

/**
 * The image matches of one work in the search results: a header "work (n)" that folds the images
 * (match.collapse), then, unless folded, one row per image with its text snippet (ImageMatchItem).
 */
fun addMatchItems(scope: LazyListScope, match: LanrotiaImageMatch) {
    scope.item(key = "match:${match.work.id}") {
        lanrotiaHeaderView(match.work.baseChineseName(), match.images.size, match.collapse, 36f)
    }
    if (!match.collapse.value) {
        match.images.forEachIndexed { index, image ->
            scope.item { with(ImageMatchItem(index, match, image)) { Content() } }
        }
    }
}
