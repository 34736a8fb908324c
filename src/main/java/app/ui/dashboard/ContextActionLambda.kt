/*
 * Adapts a DashboardItem's click handler to a no-argument function: every kind calls owner.onClick
 * with the stored context and returns Unit.
 */
package app.ui.dashboard

import android.content.Context

class ContextActionLambda(
    private val owner: DashboardItem,
    private val context: Context,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                owner.onClick.invoke(context)
            }

            else -> {
                owner.onClick.invoke(context)
            }
        }
        return Unit
    }
}
