/*
 * Converts any value, null included, to text with toString; null yields "null".
 */
package app.ui.compose2

object ToStringLambda : (Any?) -> String {
    override fun invoke(p1: Any?): String = p1.toString()
}
