/*
 * Draws a dashboard card inside a lazy list item. A localized section header comes first, then a
 * padded column with the login row, a divider row and the favorites row. The 15-unit padding
 * constant both feeds roundedClip and sets the horizontal padding, and the divider gets it again
 * as Dp, so changing it moves the whole card consistently.
 */
package app.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.locale.LocaleText

/**
 * Constructor order matters: loginSection is drawn above the divider and favoritesSection below
 * it.
 */
class DashboardCardItem(
    val loginSection: DashboardItem,
    val favoritesSection: DashboardItem
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // LocaleText.pick receives two alternative header strings and returns the one for the
        // current locale.
        DashboardSection.headerView(LocaleText.pick("\u6536\u85cf", "\u7528\u6237\u767b\u9332"))
        // Kept as a Float so the same value can go to roundedClip as a number and be turned into
        // Dp for padding.
        val screenPadding = 15f
        val modifier = roundedClip(
            screenPadding,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = screenPadding.dp)
        )
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DashboardSection.dashboardRowItem(loginSection)
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colorScheme.background),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This shadows the outer Float with its Dp form, so the divider receives the same
                // 15 as a Dp value.
                val screenPadding = screenPadding.dp
                DashboardSection.divider(screenPadding)
            }
            DashboardSection.dashboardRowItem(favoritesSection)
        }
    }
}
