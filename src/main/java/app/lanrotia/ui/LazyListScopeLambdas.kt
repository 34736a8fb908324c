@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.lanrotia.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * LazyListScope.item / stickyHeader taking a ComposableLambda holder (the compiled form of an
 * item body, built with composableLambdaInstance) as the item content.
 */
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) {
    item(key, contentType) { content.invoke(this, currentComposer, 0) }
}

fun LazyListScope.stickyHeader(key: Any? = null, contentType: Any? = null, content: ComposableLambda) {
    stickyHeader(key, contentType) { content.invoke(this, currentComposer, 0) }
}

/** An item body of the tool screens' ComposableLambda2 (spacers, section headers), rendered as the item. */
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: app.ui.tool.ComposableLambda2) {
    item(key, contentType) { content.renderItem(this) }
}
