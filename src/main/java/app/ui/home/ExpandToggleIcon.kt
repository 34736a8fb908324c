/*
 * Shows a 16dp double-arrow icon tinted onSurfaceVariant and chosen from the view model's
 * showLoading flag: up while the flag is true, down while it is false.
 */
package app.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardDoubleArrowDown
import androidx.compose.material.icons.rounded.KeyboardDoubleArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.home.HomeViewModel

/**
 * Declared on RowScope, so it can only be called inside a Row's content.
 */
@Composable
fun RowScope.ExpandToggleIcon(viewModel: HomeViewModel) {
    val icon = if (viewModel.showLoading.value)
        Icons.Rounded.KeyboardDoubleArrowUp
    else Icons.Rounded.KeyboardDoubleArrowDown
    val tint = MaterialTheme.colorScheme.onSurfaceVariant
    // A null contentDescription makes accessibility services treat the arrow as decorative.
    Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = tint)
}
