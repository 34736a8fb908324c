package app.view.compose

import androidx.lifecycle.viewModelScope
import app.calligraphy.HistoryRepository
import com.galterel.shufa.data.HistoryLogDatabase
import com.galterel.shufa.model.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The history bar's clear icon: empties the page's shown history at once and deletes its logs
 * from history.db off the main thread.
 */
class ClearLogsAction(private val viewModel: BaseViewModel) : () -> Unit {
    override fun invoke() {
        val state = HistoryRepository.logsState(viewModel.getHistorySource())
        val logs = state.value
        state.value = emptyList()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val dao = (HistoryRepository.database() as HistoryLogDatabase).historyDao()
            logs.forEach { dao.delete(it) }
        }
    }
}
