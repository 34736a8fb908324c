package app.lanrotia.ui

import androidx.compose.runtime.Composable
import com.galterel.shufa.model.BaseViewModel

/** [KanwuBottomDialog] under the name its callers (single bar, dictionary views) use. */
@Composable
fun kanwuBottomDialog(viewModel: BaseViewModel) = KanwuBottomDialog(viewModel)

/** The correction sheet's shown flag (BaseViewModel.isSearching, set by the correction action). */
val BaseViewModel.showBottomSheet: androidx.compose.runtime.MutableState<Boolean> get() = isSearching

/** The correction sheet's drag handle: Material's default handle. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
val kanwuDragHandle: @Composable () -> Unit = { androidx.compose.material3.BottomSheetDefaults.DragHandle() }
