/*
 * Shows, inside a box, a small label with the total size of the home view model's filter lists, or
 * nothing at all when that total is zero.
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

@Composable
internal fun BoxScope.BadgeCountContent(
    homeViewModel: HomeViewModel
) {
    // A list whose current value is null counts as zero, so lists of sizes 3, null and 2 give a
    // total of 5.
    val totalCount = homeViewModel.filterState.liveLists.values.sumOf { it.value?.size?:0  }
    if (totalCount > 0) {
        Text(
            text = totalCount.toString(),
            modifier = Modifier.padding(start = 5.dp),
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
