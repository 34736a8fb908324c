package app.lanrotia.ui

import androidx.compose.runtime.MutableState
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel
import widget.ConfirmDialogState

/** Whether the works page's order menu is open: the page's showMenu flag. */
val LanrotiaViewModel.moreMenuVisible: MutableState<Boolean> get() = showMenu

/** The works page's message dialog, which the settings action of its top bar is given. */
val LanrotiaViewModel.kracherDialog: ConfirmDialogState? get() = messageHost
