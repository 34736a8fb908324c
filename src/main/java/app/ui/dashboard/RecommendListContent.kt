/*
 * Shows the recommended-apps list as a LazyColumn fed by the view model's recommends LiveData.
 */
package app.ui.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.galterel.shufa.ui.dashboard.RecommendActivity
import com.galterel.shufa.ui.dashboard.RecommendViewModel
import app.ui.dashboard.RecommendListBody as ActionCallback

class RecommendListContent(private val activity: RecommendActivity) {
    @Composable fun invoke(padding: PaddingValues) {
        // observeAsState yields null until the LiveData first emits.
        val state = (activity.viewModel as RecommendViewModel).recommends.observeAsState()
        // Only the top inset is applied. Keying remember on the State object builds the list
        // builder once per State, and that builder receives the State rather than its current
        // value.
        LazyColumn(modifier = Modifier.padding(top = padding.calculateTopPadding()).fillMaxSize(), content = remember(state) { ActionCallback(state, 6) })
    }
}
