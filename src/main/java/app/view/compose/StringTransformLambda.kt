/*
 * A function object whose tag picks its behaviour: tag 0 sets the pane title on a semantics
 * receiver and returns Unit.
 */
package app.view.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle

class StringTransformLambda(
    val prefix: String,
    val tag: Int
) : Function1<Any?, Any> {
    override operator fun invoke(value: Any?): Any {
        when (this.tag) {
            0 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.paneTitle = this.prefix
                return Unit
            }

            else -> {
                // Any other tag casts the value to String and prepends the prefix.
                val line = value as String
                return this.prefix + line
            }
        }
    }
}
