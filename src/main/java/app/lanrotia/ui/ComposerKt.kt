package app.lanrotia.ui

/**
 * The composition-trace calls of androidx.compose.runtime (file class ComposerKt), under the class
 * name the compiled-form bodies of this package call them by (Kotlin cannot name a file class).
 */
object ComposerKt {
    fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()

    fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) =
        androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)

    fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
}
