/*
 * Lays out the screen body as a top-aligned column under a divider, padded only by innerPadding's
 * top value. While showLoading is true a HanziSearchBar appears. Results are shown only if the
 * view model also has non-empty results, and in every other case the activity's DefaultContent is
 * drawn.
 */
package app.ui.tool

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.resource.NormalHorizontalDivider

import com.galterel.shufa.ui.tool.YitiziActivity

class YitiziActivityContent(
    private val activity: YitiziActivity,
    private val showLoading: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NormalHorizontalDivider()

            if (showLoading.value) {
                HanziSearchBar(activity.getViewModel())
            }

            // With showLoading false, DefaultContent shows even when results exist.
            if (showLoading.value && activity.getViewModel().results.value.isNotEmpty()) {
                HanziResultView(activity.getViewModel())
            } else {
                activity.DefaultContent()
            }
        }
    }
}
