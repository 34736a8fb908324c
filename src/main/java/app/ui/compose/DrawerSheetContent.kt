/*
 * Puts the section list in a modal drawer sheet with square corners. The sheet's width is capped
 * by the display size. For example, a 280dp-wide display gives a half-width of 140dp, which is
 * below 150dp, so the sheet is 140dp wide. All five arguments reach SectionsDrawerContent
 * unchanged.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.resource.displayWidth
import com.galterel.shufa.util.ArticleSection
import kotlinx.coroutines.CoroutineScope

// Sheet is at most 150dp wide, or half the display width when that is smaller.
@Composable fun DrawerSheetContent(
    contentPadding: PaddingValues,
    sections: State<List<ArticleSection>>,
    scope: CoroutineScope,
    listState: LazyListState,
    drawerState: DrawerState
) = ModalDrawerSheet(
    modifier = Modifier.width(minOf(150.dp, displayWidth() / 2)),
    drawerShape = RoundedCornerShape(0.dp)
) {
    // The section list is always laid out left to right
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Passing the same list and drawer states lets a row's click act on the article list and
        // on this drawer.
        SectionsDrawerContent(contentPadding, sections, scope, listState, drawerState)
    }
}
