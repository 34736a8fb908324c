/*
 * Draws a back-arrow icon inside a row, 22 dp square with 1 dp padding. Its tint follows a shared
 * boolean: the scheme's second brand colour when true, onTertiaryContainer otherwise.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.getSecondBrand

class ArrowBackLambda(
    private val selectedState: MutableState<Boolean>,
) {
    @Composable
    operator fun RowScope.invoke() {
        Icon(
            Icons.AutoMirrored.Rounded.ArrowBack, null,
            Modifier
                .size(22.dp)
                .padding(1.dp),
            if (selectedState.value) {
                getSecondBrand(MaterialTheme.colorScheme)
            } else {
                MaterialTheme.colorScheme.onTertiaryContainer
            }
        )
    }
}
