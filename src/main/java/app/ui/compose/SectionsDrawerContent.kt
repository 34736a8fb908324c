/*
 * Renders the drawer's section index from the current sections state. Each section's title is
 * shown as HTML-styled text in a full-width row. A row's click handler is built from the coroutine
 * scope, the article list state, the row's index and the drawer state. Those objects are shared
 * with the article page, so a click there acts on the page's list and on this drawer.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.getSecondBrand
import app.resource.annotatedStringFromHtml
import app.resource.LightHorizontalDivider
import app.ui.MainActionLambda
import com.galterel.shufa.util.ArticleSection
import kotlinx.coroutines.CoroutineScope

// Drawer body listing the article's sections, one clickable row per section,
// separated by dividers.
@Composable fun SectionsDrawerContent(
    contentPadding: PaddingValues,
    sections:       State<List<ArticleSection>>,
    scope:          CoroutineScope,
    listState:      LazyListState,
    drawerState:    DrawerState
) = Column(
    Modifier
        .padding(top = contentPadding.calculateTopPadding())
        .fillMaxWidth().fillMaxHeight()
        .background(MaterialTheme.colorScheme.background),
    Arrangement.Top,
    Alignment.Start
) {
    // Reading sections.value here makes the column recompose whenever the section list changes; an
    // empty list draws no rows.
    val sectionLabels = sections.value.map { it.section }

    // The click handler is given the position in the list, not the section object, so the order
    // here must match the article list's order.
    sectionLabels.forEachIndexed { index, label ->
        Text(
            text = annotatedStringFromHtml(16.sp, label),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = MainActionLambda(scope, listState, index, drawerState))
                .padding(horizontal = 15.dp, vertical = 10.dp),
            color = MaterialTheme.colorScheme.getSecondBrand(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        // Dividers go only between rows: with three sections they follow rows 0 and 1, and a
        // single section gets none.
        if (index != sectionLabels.lastIndex) LightHorizontalDivider(15.dp)
    }
}
