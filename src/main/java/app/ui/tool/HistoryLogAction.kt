package app.ui.tool

import app.jizi.openJiziActivity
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

/** A history entry's tap handler (mode 0: the row, 1: its thumbnail strip); both open the entry. */
internal fun HistoryClickHandler(context: Context, log: HistoryLog, mode: Int): () -> Unit = HistoryLogAction(context, log, mode)
