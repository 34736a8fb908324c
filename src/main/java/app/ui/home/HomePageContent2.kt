/*
 * Draws the home page as a full-size column with a dialog host, a raised header, a body and a
 * loading overlay. The header holds the navigation bar, the search box and a divider. The body is
 * built only when loading is false. Inside it, a non-empty stroke-match list shows SearchResult,
 * and otherwise a lazy list is filled by HomeContentLambda with kind 0. Every part reads the same
 * HomeViewModel, so its state changes recompose the page.
 */
package app.ui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.resource.NormalHorizontalDivider
import app.view.compose.AppDialog
import com.galterel.shufa.ui.home.HomeViewModel

internal class HomePageContent2(
    private val viewModel: HomeViewModel,
) : @Composable () -> Unit{
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
@Composable
override fun invoke() {
    // Observed as state, so each new stroke-match emission recomposes the page; a null or empty
    // result falls through to the lazy list.
    val searchResult by viewModel.strokeMatches.value.observeAsState()
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppDialog(viewModel.messageHost)
        Column(
            modifier = Modifier
                .fillMaxWidth() // 宽度铺满父容器
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface)
                .zIndex(10f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            navigationBar(viewModel)
            searchBox(viewModel)
            NormalHorizontalDivider()
        }
        // The body and the overlay both follow the loading flag, so when loading turns true the
        // body leaves at once while the overlay animates in.
        if (viewModel.loading.value == false) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background),
                contentAlignment = Alignment.TopStart
            ) {
                if (searchResult?.isNotEmpty() == true) {
                    SearchResult(viewModel, searchResult!!)
                } else {

                    LazyColumn(
                        content = HomeContentLambda(viewModel, 0) as (LazyListScope.() -> Unit)
                    )
                }

            }
        }
        // Loading content comes from HomeSectionLambda with kind 2 and is shown and hidden with
        // animation.
        AnimatedVisibility(viewModel.loading.value, content = HomeSectionLambda(viewModel, 2))
    }
}
}
