/*
 * Builds the font filter bottom sheet: a header bar, a divider, a spacer, and then FilterFontView
 * fed with the activity's viewModel. The header holds a centered title, a done button on the right
 * and a close icon on the left. Both controls run the same dismissal: they hide the sheet in the
 * given scope, then clear the caller's state flag. The flag is cleared only after the hide
 * coroutine completes and only if the sheet is no longer visible, so a hide that leaves the sheet
 * showing keeps the flag true.
 */
package app.ui.tool

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.lanrotia.ui.verticalSpacer
import app.resource.LightHorizontalDivider
import app.theme.AppColors
import app.locale.LocaleText.localizedWith as localized
import app.resource.clickable
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.FilterFontSheetContent(
    activity: JiziActivity,
    state: MutableState<Boolean>,
    scope: CoroutineScope,
    sheetState: SheetState
){
    // The with block lets viewModel below resolve against the activity.
    with(activity) {
        // Chained padding modifiers add up, so the column ends with 0 dp vertical padding plus a
        // 20 dp bottom padding.
        Column(Modifier.wrapContentSize().padding(vertical = 0.dp).padding(bottom=20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The background comes before the padding, so the surfaceVariant color fills the whole
            // full-width bar, including the 10 dp padding on every side.
            Box(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant).padding(vertical = 10.dp).padding(horizontal = 10.dp), Alignment.TopStart) {
                // The first string is the receiver and the second is the variant passed to
                // localizedWith, which returns the one to display.
                Text("集字字体".localized("集字字體"), Modifier.align(Alignment.Center), fontSize = 19.sp, fontWeight = FontWeight.Medium)

                // invokeOnCompletion runs whether the hide coroutine finishes or is cancelled,
                // which is why it checks isVisible before touching state.
                Button(onClick = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            if (!sheetState.isVisible) state.value = false
                        }
                    },
                    Modifier.defaultMinSize(20.dp, 20.dp).align(Alignment.CenterEnd),
                    shape = MaterialTheme.shapes.medium, colors=ButtonDefaults.buttonColors(containerColor = AppColors.accent(), contentColor = AppColors.onAccent()),
                    contentPadding= PaddingValues(8.dp, 5.dp)){
                    // This label is not passed through localizedWith, so it reads the same in both
                    // variants.
                    Text("完成", fontSize = 17.sp, maxLines = 1)
                }

                // A decorative close icon with no content description; clicking it dismisses the
                // sheet exactly as the done button does, tinted with the error color.
                Icon(Icons.Rounded.Close,null, Modifier.align(Alignment.CenterStart).size(20.dp).clickable {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            if (!sheetState.isVisible) state.value = false
                        }
                    },
                    MaterialTheme.colorScheme.error)
            }
            LightHorizontalDivider()
            verticalSpacer(10.dp)
            FilterFontView(viewModel)
        }
    }
}
