package app.ui.tool

import android.content.Context
import com.galterel.shufa.data.HistoryLog

private class HistoryLogAction(
    private val context: Context,
    private val log: HistoryLog,
    private val mode: Int,
) : () -> Unit {
    /**
     * Every mode, including 0, opens the same log by its id.
     */
    override fun invoke() = when (mode) {
        0 -> openLog()
        else -> openLog()
    }

    private fun openLog() {
        openJiziActivity(context, log.id.toString())
    }
}
