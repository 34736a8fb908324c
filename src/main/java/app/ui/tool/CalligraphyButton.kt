package app.ui.tool

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calligraphy.CalligraphyScript
import com.galterel.shufa.model.BaseViewModel

/**
 * One script of the active font filter, drawn as a selected FilterFontButtons button; a tap
 * toggles it in the filter (ClickActionLambda kind 0), which takes it out.
 */
@Composable
internal fun CalligraphyButton(text: CalligraphyScript, viewModel: BaseViewModel) {
    val colors = ButtonDefaults.outlinedButtonColors().copy(
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.primary
    )
    OutlinedButton(
        onClick = ClickActionLambda(0, viewModel, text),
        modifier = Modifier.defaultMinSize(minHeight = 20.dp),
        shape = MaterialTheme.shapes.large,
        colors = colors,
        border = BorderStroke(0.3.dp, MaterialTheme.colorScheme.primary),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 5.dp)
    ) {
        FilterFontButtonContent(true, text)
    }
}
