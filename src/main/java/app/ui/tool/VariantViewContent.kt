/*
 * Builds a dictionary search screen from top to bottom: a query field with an icon, a history bar,
 * a divider, and then a result area chosen by the view model's subtype. The query text lives in a
 * MutableState owned by the caller, so the field, the submit action and the history click all
 * share it. Each callback is remembered with viewModel as its key, so it is rebuilt only when a
 * different view model instance is passed. The result area is keyed on searchCount, so any change
 * to that count throws away the old result subtree's state and composes it fresh.
 */
package app.ui.tool

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.lanrotia.ui.ColorState
import app.lanrotia.ui.ScreenLambda
import app.lanrotia.ui.horizontalSpacer
import app.lanrotia.ui.verticalSpacer
import app.drawable.DispatchLambda
import app.resource.LightHorizontalDivider
import app.resource.NormalHorizontalDivider
import app.resource.clickableWithColor
import app.resource.loadPainter
import app.ui.ActionCallback
import app.ui.compose2.ActionLambda
import app.util.codec.rememberIndexedValue
import app.view.compose.EditTextField
import app.view.compose.HistoryBarWidget
import com.galterel.shufa.R
import com.galterel.shufa.ui.tool.BaseDictViewModel
import com.galterel.shufa.ui.tool.GuhanyuViewModel
import com.galterel.shufa.ui.tool.KangxiViewModel
import com.galterel.shufa.ui.tool.RecognizeViewModel
import com.galterel.shufa.ui.tool.VariantViewModel

class VariantViewContent(
    private val viewModel: BaseDictViewModel,
    private val focusRequester: FocusRequester,
    private val actionHandler: ColorState,
    private val query: MutableState<String>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Only the top inset from the padding is used; bottom and side insets are ignored.
        Column(modifier = Modifier.padding(top = padding.calculateTopPadding()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            NormalHorizontalDivider()
            Row(modifier = Modifier.padding(top = 12.dp).height(35.dp).fillMaxWidth().padding(start = 20.dp, end = 15.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                val onClear = remember(viewModel) { ActionCallback(11, viewModel) }
                // onSubmit reads query.value when it fires, so it always passes the latest text.
                // The focusRequester lets the caller move focus to this field. The placeholder is
                // passed the negation of isSearchActive.
                EditTextField(modifier = Modifier.weight(1f).focusRequester(focusRequester), value = query.value, onValueChange = query.rememberIndexedValue(9), onSubmit = { onClear(query.value) }, horizontalPadding = 0.5.dp, focusState = viewModel.isSearchActive, placeholder = { ScreenLambda(viewModel, 5)(!viewModel.isSearchActive.value, androidx.compose.runtime.currentComposer, 0) })
                horizontalSpacer(10.dp)

                val onIconClick = remember(viewModel) { DispatchLambda(viewModel, 9) }

                // The order of modifiers matters. The size and the clickable come first, so the
                // whole 30dp square responds to taps, while the 7dp padding after them shrinks the
                // painted glyph to 30 − 2×7 = 16dp.
                Icon(painter = loadPainter(R.drawable.state0), contentDescription = null, modifier = Modifier.size(30.dp).clickableWithColor(actionHandler, onIconClick).padding(7.dp))
            }
            // The 55dp end inset keeps the history bar clear of the area under the icon above.
            Row(modifier = Modifier.padding(start = 20.dp, end = 55.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                val onClick = remember(viewModel) { ActionLambda(16, viewModel, query) }

                HistoryBarWidget(viewModel = viewModel, onClick = onClick)
            }
            // The gap is 5dp when hasVisibleResults() is true and 12dp otherwise.
            verticalSpacer(if (viewModel.hasVisibleResults()) 5.dp else 12.dp)
            LightHorizontalDivider()

            // Whenever searchCount changes, everything inside is recreated, including the
            // LazyColumn's scroll position.
            key(viewModel.searchCount.intValue) {
                // This when is a statement with no else branch, so a view model of any other
                // subtype leaves the result area empty.
                when (viewModel) {
                    is VariantViewModel -> {
                        val callback = remember(viewModel) { ActionCallback(12, viewModel) }
                        // The remembered callback receives the LazyListScope and declares the list
                        // items itself.
                        LazyColumn { callback(this) }
                    }

                    is KangxiViewModel -> kxResultView(viewModel)
                    is GuhanyuViewModel -> ghyResultView(viewModel)
                    is RecognizeViewModel -> recognizeResultView(viewModel)
                }
            }
        }
    }
}
