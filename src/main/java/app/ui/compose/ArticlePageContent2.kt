/*
 * Lays out the article page as a column filling the screen, with a lazy list inside it. The list's
 * items come from ArticleListContent, which receives the sections, font state, view model and
 * context unchanged. The list position is held in the caller's LazyListState, so other code
 * holding that same state can scroll this list.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galterel.shufa.ui.article.ArticleViewModel

/**
 * Of the given padding only the top inset is applied; the bottom, start and end values are
 * ignored.
 */
@Composable fun ArticlePageContent2(
    contentPadding: PaddingValues,
    listState: LazyListState,
    sections: State<*>,
    fontState: State<*>,
    viewModel: ArticleViewModel,
    activity: Context
) = Column(
    modifier = Modifier
        .padding(top = contentPadding.calculateTopPadding())
        .fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    LazyColumn(state = listState, content = ArticleListContent(sections, fontState, viewModel, activity, 0))
}
