/*
 * Loads the view model's history from HistoryRepository as LiveData or as state, depending on the
 * kind fixed at construction.
 */
package widget

import androidx.lifecycle.MutableLiveData
import com.galterel.shufa.model.BaseViewModel
import app.calligraphy.HistoryRepository

// kind: 0 loads the history as LiveData, other values load it as state
class HistoryLiveDataLoader(private val viewModel: BaseViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return if (kind == 0) {
            val historySource = viewModel.getHistorySource()
            // If building the LiveData fails, an empty MutableLiveData is returned instead of the
            // exception. The state branch has no such fallback.
            try {
                HistoryRepository.liveLogs(historySource)
            } catch (e: Exception) {
                MutableLiveData<Any>()
            }
        } else {
            val historySource = viewModel.getHistorySource()
            HistoryRepository.logsState(historySource)
        }
    }
}
