/*
 * Fills the available space and places HasPaperView at the top start, passing it a WorkViewModel
 * built during composition.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.galterel.shufa.ui.lanrotia.model.WorkViewModel

class WorkPreviewLambda {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize(),  contentAlignment = Alignment.TopStart) {
            HasPaperView(WorkViewModel())
        }
    }

    companion object {
        /**
         * A single shared instance, so callers can use one object without building new ones.
         */
        val instance: WorkPreviewLambda = WorkPreviewLambda()
    }
}
