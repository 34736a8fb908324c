package app.view.compose

/**
 * Process-wide flags that screens hold open while something is on show, for example an app
 * dialog. A bucket is open while at least one holder has registered it.
 */
enum class ProcessCacheBucket {
    AppDialogVisible;

    private val holders = LinkedHashMap<Any, Any?>()

    val isOpen: Boolean
        get() = synchronized(holders) { holders.isNotEmpty() }

    fun open(holder: Any, tag: Any?) {
        synchronized(holders) { holders[holder] = tag }
    }

    fun close(holder: Any) {
        synchronized(holders) { holders.remove(holder) }
    }
}
