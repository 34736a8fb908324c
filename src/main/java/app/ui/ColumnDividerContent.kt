/*
 * Stacks a hairline divider over MainActivity's bottom tab bar in a Column, and passes the tab
 * list and nav controller straight through to it.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.galterel.shufa.MainActivity
import app.theme.getImageBorder

/**
 * Thin divider above the activity's bottom tab bar.
 */
@Composable
internal fun ColumnDividerContent(
    activity: MainActivity,
    tabs: List<*>,
    navController: NavHostController
) {
    Column {
        // 0.3 dp keeps the line thinner than one dp, and it is coloured with the theme's
        // getImageBorder extension.
        HorizontalDivider(
            thickness = 0.3.dp,
            color = MaterialTheme.colorScheme.getImageBorder()
        )
        activity.BottomTabBar(tabs, navController)
    }
}
