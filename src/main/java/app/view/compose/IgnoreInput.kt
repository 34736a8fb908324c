package app.view.compose

/**
 * No-op handler that discards every ScriptType value it receives.
 */
private val IgnoreInput: (ScriptType) -> Unit = { _: ScriptType -> }
