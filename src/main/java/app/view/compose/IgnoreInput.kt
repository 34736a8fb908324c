/*
 * Shared no-op callback that discards every ScriptType value it receives.
 */
package app.view.compose

object IgnoreInput : (ScriptType) -> Unit {
    @JvmField val instance: IgnoreInput = this
    override fun invoke(p1: ScriptType) {}
}
