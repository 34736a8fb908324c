/*
 * Lays out an author-selection bottom sheet: a header with the panel title and a close icon, a
 * divider, then a lazy list whose items AnimatedContentLambda builds. The close handler and the
 * list builder both get the same sheet state, activity and coroutine scope, so they act on the
 * same sheet. The opt-in covers Material 3's experimental SheetState.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.tool

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.LightHorizontalDivider
import app.resource.clickable as simpleClickable
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope

class SelectAuthorSheetContent(
    private val sheetState: SheetState,
    private val activity: JiziActivity,
    private val authorMap: LinkedHashMap<*, *>,
    private val indexMap: Map<*, *>,
    private val scope: CoroutineScope
) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each child overrides the Box's TopStart alignment: the title is centered and the
            // close icon sits at the center end.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp)
                    .padding(horizontal = 10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = JiziActivity.getPanelTitle(activity, activity.viewModel.panelIndex.intValue),
                    modifier = Modifier.align(Alignment.Center),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Medium
                )
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(20.dp)
                        .simpleClickable(CloseClickHandler(scope, sheetState, activity, 1)),
                    tint = MaterialTheme.colorScheme.error
                )
            }
            LightHorizontalDivider()
            LazyColumn(
                content = AnimatedContentLambda(sheetState, activity, authorMap, indexMap, scope)
            )
        }
    }
}
