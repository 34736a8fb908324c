/*
 * Shows the analyze screen after `ScreenSetup`, inside a column aligned top-start. It passes a new
 * `AnalyzeViewModel`, created afresh on every recomposition because nothing remembers it.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import app.ui.common.ScreenSetup

object AnalyzePreviewContent {
    @Composable
    operator fun invoke() {
        ScreenSetup()
        Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
            AnalyzeScreen(
                AnalyzeViewModel()
            )
        }
    }

}
