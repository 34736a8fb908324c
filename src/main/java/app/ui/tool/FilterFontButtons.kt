/*
 * Renders one outlined button per calligraphy script, in the order scriptList returns them, and
 * marks a button selected when its script is in activeFonts. Selection only changes the container
 * color, while text and border stay primary. Clicks go to a ClickActionLambda built from the view
 * model and the script, so the state that decides which fonts are active lives outside this
 * composable and returns through activeFonts.
 */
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

@Composable
fun FilterFontButtons(
    activeFonts: List<CalligraphyScript>,
    viewModel: BaseViewModel
) {
    val scripts = CalligraphyScript.scriptList()
    for (script in scripts) {
        // Membership uses equals, so a script counts as selected if any equal entry is in
        // activeFonts.
        val isSelected = activeFonts.contains(script)
        val shape = MaterialTheme.shapes.large
        // button colors
        val defaultColors = ButtonDefaults.outlinedButtonColors()
        val selectedBg = MaterialTheme.colorScheme.primary
        val unselectedBg = MaterialTheme.colorScheme.surface
        val containerColor = if (isSelected) selectedBg else unselectedBg
        val contentColor = MaterialTheme.colorScheme.primary
        val colors = defaultColors.copy(containerColor = containerColor, contentColor = contentColor)

        val modifier = Modifier.defaultMinSize(minHeight = 20.dp)
        val border = BorderStroke(0.3.dp, MaterialTheme.colorScheme.primary)
        val padding = PaddingValues(horizontal = 8.dp, vertical = 5.dp)
        OutlinedButton(
            onClick = ClickActionLambda(0, viewModel, script),
            modifier = modifier,
            shape = shape,
            colors = colors,
            border = border,
            contentPadding = padding
        ) {
            // The content object is built fresh for each button and then called with the button's
            // row scope as its receiver.
            FilterFontButtonContent(isSelected, script)(this)
        }
    }
}
