/*
 * Draws a bottom-sheet header strip with a close icon, then a light divider, then the caller's
 * content, all stacked in one column. The strip is a surface-container Box. One or two Android
 * views sit centred in it, built from the view model, and the icon is aligned to its right edge.
 * The second view appears only while the view model's selectedEntry is non-null. The composable is
 * an extension on ColumnScope, so it can only be called from inside a Column's content.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.tool

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.lanrotia.ui.SheetAction
import app.lanrotia.ui.WorkTextLambda
import app.lanrotia.ui.verticalSpacer
import app.resource.LightHorizontalDivider
import app.resource.clickable
import app.resource.loadPainter
import com.galterel.shufa.R
import com.galterel.shufa.model.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class JianhuaziBottomSheetContent(
    private val content: @Composable () -> Unit,
    private val viewModel: BaseViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
) {
    @Composable
    fun ColumnScope.invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Box(modifier = Modifier.fillMaxWidth().wrapContentHeight().background(MaterialTheme.colorScheme.surfaceContainer).padding(vertical = 5.dp), contentAlignment = Alignment.TopStart) {
                // The theme can only be read during composition and the AndroidView factory runs
                // outside it, so the primary colour is turned into an ARGB int here for the
                // factory to capture.
                val primaryArgb = MaterialTheme.colorScheme.primary.toArgb()
                Column(modifier = Modifier.wrapContentSize().align(Alignment.Center).padding(horizontal = 15.dp, vertical = 1.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The factory lambda gets the Context and runs once, when the view is first
                    // created; with no update block, later values of primaryArgb are not passed to
                    // that view.
                    AndroidView({ WorkTextLambda(primaryArgb, 2, viewModel)(it) as android.view.View })
                    val selectedEntry = viewModel.selectedEntry.value
                    if (selectedEntry != null) {
                        verticalSpacer(2.dp)
                        // The entry is cast to CharSequence, so an entry of any other type throws
                        // a ClassCastException here.
                        AndroidView({ SpannedTextFactory(selectedEntry as CharSequence, 0)(it) as android.view.View })
                    }
                }

                // The fields and the error colour are copied into locals before building the
                // icon's click modifier, and the colour is read while still inside composition.
                val coroutineScope0 = coroutineScope
                val sheetState0 = sheetState
                val viewModel0 = viewModel
                val errorColor = MaterialTheme.colorScheme.error

                // The icon's own align(CenterEnd) overrides the Box's TopStart, so the icon
                // overlays the strip's right side and is vertically centred. The 10dp end padding
                // is applied before the 20dp size.
                Icon(
                    painter = loadPainter(R.drawable.close),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd).padding(end = 10.dp).size(20.dp).clickable(SheetAction(coroutineScope0, sheetState0, viewModel0, 5)),
                    tint = errorColor,
                )
            }
            LightHorizontalDivider()
            // The caller's content is drawn below the divider in the same column, with no padding
            // or background of its own.
            content()
        }
    }
}
