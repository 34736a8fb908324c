/*
 * Composable extensions on JiziActivity, each passing its call straight to the matching
 * capitalised panel or bottom-sheet composable, with no state or logic of their own.
 */
package app.ui.tool

import androidx.compose.runtime.Composable
import com.galterel.shufa.ui.tool.JiziActivity

/** JiziActivity's panels under the lower-case names JiziContentScaffold uses. */
@Composable fun JiziActivity.jiziPanel() = JiziPanel()
@Composable fun JiziActivity.selectAuthorBottomSheet() = SelectAuthorBottomSheet()
@Composable fun JiziActivity.filterFontBottomSheet() = FilterFontBottomSheet()
@Composable fun JiziActivity.filterBottomSheet() = FilterBottomSheet()
