/*
 * Renders one of three composable screen parts, chosen by screenKind, and casts target and extra
 * to the types that part needs. Kind 0 draws an icon that opens a dropdown menu for an
 * AllSingleViewModel and a LazyListState. Kind 1 draws a language settings scaffold for an
 * OnBackPressedDispatcher and a Context. Any other kind draws a scaffold for a BaseDictViewModel
 * and an OnBackPressedDispatcher. expandedState is the one state every branch shares: it is either
 * read and written here or handed to the page content. A target or extra of the wrong type for its
 * kind fails with a ClassCastException when composed.
 */
package app.lanrotia.ui

import app.ui.ActionLambda
import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel
import com.galterel.shufa.ui.tool.BaseDictViewModel
import common.LocalHeight
import app.resource.loadPainter
import app.resource.clickable as onTap
import app.ui.tool.VariantMenuContent
import app.ui.compose.BackPressHandler
import settings.LanguagePageContent
import app.ui.dashboard.SettingKey
import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.ColorFilters
import app.view.compose.ArticleScaffold

class ComposeScreenLambda(
    private val target: Any,
    private val extra: Any?,
    private val expandedState: MutableState<Boolean>,
    private val screenKind: Int,
) {
    /**
     * Builds the kind 0 part. The view model becomes target and the list state becomes extra,
     * which is the reverse of the order these parameters are declared here.
     */
    constructor(
        listState: LazyListState,
        expandedState: MutableState<Boolean>,
        viewModel: AllSingleViewModel
    ) : this(viewModel, listState, expandedState, 0)

    @Composable
    operator fun invoke() {
        when (screenKind) {
            0 -> {
                val viewModel = target as AllSingleViewModel
                val listState = extra as LazyListState

                Row(
                    modifier = Modifier.wrapContentHeight().padding(end = 0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // remember keeps one lambda instance across recompositions, so the click
                    // modifier gets the same callback each time. Tapping the icon sets the shared
                    // flag to true.
                    val openMenu = remember { { expandedState.value = true } }
                    Image(
                        // drawable resource id
                        painter = loadPainter(2131165339),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp).padding(horizontal = 5.dp).onTap(openMenu),
                        colorFilter = ColorFilters.tint(
                            AppColors.iconColor()
                        )
                    )

                    // Reading the state here, during composition, makes this Row recompose
                    // whenever the flag changes, and that is what shows or hides the menu.
                    val expanded = expandedState.value
                    val closeMenu = remember { { expandedState.value = false } }
                    // Height is capped at two thirds of what LocalHeight() returns: if it returns
                    // 900, (900 * 2).dp / 3 gives 600.dp. Dismissing the menu sets the shared flag
                    // back to false.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = closeMenu,
                        modifier = Modifier
                            .withSize(AppTextStyles.dropdownSize)
                            .background(MaterialTheme.colorScheme.surface)
                            .wrapContentSize()
                            .heightIn(
                                max = (LocalHeight() * 2).dp / 3
                            )
                    ) {
                        FastRedirectMenuContent(
                            model = viewModel,
                            listState = listState,
                            expanded = expandedState
                        )
                    }
                }
            }

            1 -> {
                val dispatcher = target as OnBackPressedDispatcher
                val context = extra as Context

                // The language page content receives the shared expandedState, so it and this
                // class read and write the same flag.
                ArticleScaffold(
                    title = SettingKey.Language.strId,
                    onBackClick = BackPressHandler(dispatcher, 10),
                    action = {
                        LanguagePageContent(context, expandedState)
                    }
                )
            }

            else -> {
                val viewModel = target as BaseDictViewModel
                val dispatcher = extra as OnBackPressedDispatcher

                // The title comes from the view model's category, and the variant menu receives
                // the shared expandedState.
                ArticleScaffold(
                    title = viewModel.category.chinese,
                    onBackClick = ActionLambda(22, viewModel, dispatcher),
                    action = {
                        VariantMenuContent(
                            menuExpanded = expandedState,
                            viewModel = viewModel
                        )
                    }
                )
            }
        }
    }
}
