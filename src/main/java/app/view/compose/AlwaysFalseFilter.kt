/*
 * A string predicate that rejects every input by always returning false.
 */
package app.view.compose

object AlwaysFalseFilter : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return false
    }
}
