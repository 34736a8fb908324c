/*
 * Wraps one of four composable calls behind a single invokable object chosen by kind. The three
 * constructor slots are cast to whatever that call needs, so their meaning changes from kind to
 * kind. Kind 0 draws the main tab view, 1 a work item, 2 the search results, and any other kind a
 * dialog content layout.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.components.workItem
import widget.ConfirmDialogState
import app.ui.home.SearchResultContent
import app.view.compose.AppDialogContentLayout
import com.galterel.shufa.MainActivity
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import com.galterel.shufa.ui.home.HomeViewModel

class ComposeLambdaWrapper(
    private val kind: Int,
    private val items: Any?,
    private val target: Any?,
    private val extra: Any?
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                (target as MainActivity).TabView(
                    items as List<TabItem>,
                    extra as NavController
                )
            }
            1 -> {
                workItem(
                    items as List<*>,
                    target as BaseLanrotiaViewModel,
                    extra as () -> Unit
                )
            }
            2 -> {
                SearchResultContent(
                    items as List<*>,
                    target as HomeViewModel,
                    extra as LazyListState
                )
            }
            else -> {
                // Here target is the modifier, items the dialog state and extra the dialog body.
                AppDialogContentLayout(
                    target as Modifier,
                    items as ConfirmDialogState,
                    extra as @Composable () -> Unit
                )
            }
        }
    }
}
