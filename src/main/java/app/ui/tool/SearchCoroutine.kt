/*
 * Runs the view model's search on its current text and autoSave, reporting through
 * SearchResultLambda.
 */
package app.ui.tool

import com.galterel.shufa.ui.tool.JiziViewModel

suspend fun searchCoroutine(viewModel: JiziViewModel) {
    viewModel.search(
        viewModel.searchText.value,
        viewModel.autoSave,
        SearchResultLambda(viewModel),
    )
}
