/*
 * Wraps a category jump as a function object, so it can be passed wherever a () -> Unit click
 * handler is expected.
 */
package app.ui.home

import widget.ComposableContent
import widget.ComponentCategory

class NavigateToCategoryAction(private val index: Int, private val navigator: ComposableContent, private val linkTarget: String) : () -> Unit {
    /** The (filter, value, category index) order RadicalBadgeItem passes. */
    constructor(navigator: ComposableContent, linkTarget: String, index: Int) : this(index, navigator, linkTarget)

    /**
     * Index 0 opens Radical and index 1 opens Stroke; any other index, such as 5 or -1, falls back
     * to Structure. Every branch passes the same linkTarget.
     */
    override fun invoke() {
        when(index) {
            0->navigator.openCategory(ComponentCategory.Radical, linkTarget)
            1-> navigator.openCategory(ComponentCategory.Stroke, linkTarget)
            else-> navigator.openCategory(ComponentCategory.Structure, linkTarget)
        }
    }
}
