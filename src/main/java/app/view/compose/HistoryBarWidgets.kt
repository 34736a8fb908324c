package app.view.compose

import androidx.compose.runtime.Composable
import com.galterel.shufa.model.BaseViewModel

/** The search-history bar of [viewModel]; a tapped keyword goes to [onClick]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun HistoryBarWidget(viewModel: BaseViewModel, onClick: Function1<*, *>) =
    widget.HistoryBarWidget(viewModel) { keyword -> (onClick as (String) -> Any?).invoke(keyword) }
