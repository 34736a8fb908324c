package app.lanrotia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galterel.shufa.ui.lanrotia.model.LanrotiaViewModel

/**
 * The entries of the works page's order menu (LanrotiaDropdownContent on the page's order type);
 * [menuExpanded] closes the menu once an order is picked. [resultPanel] is the page's result
 * panel flag, left as it is.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ColumnScope.LanrotiaResultCard(
    viewModel: LanrotiaViewModel,
    resultPanel: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>,
) = LanrotiaDropdownContent(viewModel, viewModel.orderType, menuExpanded)(this)
