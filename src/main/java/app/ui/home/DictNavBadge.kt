/*
 * Shows the size of the view model's work list as a small number badge inside a Box, reading
 * workList.value when composed.
 */
package app.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.ui.home.HomeViewModel

class DictNavBadge(val viewModel: HomeViewModel) {

    @Composable
    fun BoxScope.Content() {
        val size = viewModel.workList.value.size
        // An empty list draws no text; with four entries the badge reads 4.
        if (size > 0) {
            Text(
                text = "$size", fontSize = 10.sp, modifier = Modifier.padding(start = 5.dp),
                fontWeight = FontWeight.Medium
            )
        }
    }
}
