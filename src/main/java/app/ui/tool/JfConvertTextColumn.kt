/*
 * Shows the view model's input text as one vertically scrollable block of 18 sp text in the
 * theme's secondBrand color, aligned to the top start and filling the available space.
 */
package app.ui.tool

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.theme.secondBrand
import com.galterel.shufa.ui.tool.JfConvertViewModel

@Composable
fun JfConvertTextColumn(model: JfConvertViewModel) {
    // Remembered, so the scroll offset survives recomposition; verticalScroll lets text taller
    // than the screen be scrolled.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Reading the state through delegation makes this column recompose whenever inputText
        // changes.
        val resultText by model.inputText
        Text(
            text = resultText,
            color = MaterialTheme.colorScheme.secondBrand,
            fontSize = 18.sp,
            lineHeight = 25.sp,
            letterSpacing = 3.sp
        )
    }
}
