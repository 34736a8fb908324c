package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import widget.ComposableContent

/**
 * The filter drawer's lists in their compiled call form (an explicit composer and changed flags),
 * as PagerPageContent's page body and ComposableWrapper call them.
 */
object FilterViews {
    fun radicalList(filters: ComposableContent, composer: Composer, changed: Int) =
        runWithComposer(composer) { RadicalList(filters) }

    fun strokeList(filters: ComposableContent, composer: Composer, changed: Int) =
        runWithComposer(composer) { StrokeList(filters) }

    fun structureList(filters: ComposableContent, composer: Composer, changed: Int) =
        runWithComposer(composer) { StructureList(filters) }
}

fun radicalList(filters: ComposableContent, composer: Composer, changed: Int) = FilterViews.radicalList(filters, composer, changed)
fun strokeList(filters: ComposableContent, composer: Composer, changed: Int) = FilterViews.strokeList(filters, composer, changed)
fun structureList(filters: ComposableContent, composer: Composer, changed: Int) = FilterViews.structureList(filters, composer, changed)

/** Runs [content] on [composer] from code that holds the composer as a value (a compiled-form body). */
@Suppress("UNCHECKED_CAST")
internal fun runWithComposer(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
