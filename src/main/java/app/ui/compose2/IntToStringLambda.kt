/*
 * Converts an Int to its decimal text as a shared function object.
 */
package app.ui.compose2

object IntToStringLambda : (Int) -> String {

    override fun invoke(value: Int): String = value.toString()
}
