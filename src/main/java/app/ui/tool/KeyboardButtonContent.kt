package app.ui.tool

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardCommandKey
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.UiHelper

@Composable
fun KeyboardButtonContent() {
    // The icon is decorative, so it has a null description and accessibility services read only
    // the label.
    Icon(
        imageVector = Icons.Rounded.KeyboardCommandKey,
        contentDescription = null,
        modifier = Modifier.size(14.dp)
    )
    Spacer(Modifier.width(3.dp))
    // The label is looked up by resource key through UiHelper.
    Text(UiHelper.localize("puzzle"), fontSize = 15.sp)
}
