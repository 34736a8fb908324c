/*
 * Composes a page header, then a full-size column padded 50 dp on every side. The column stacks an
 * image-card row and an image card from the top-start corner.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import app.locale.CoroutineBuilders
import app.lanrotia.ui.PreviewCards as LanrotiaImageCard

object ColumnContentLambda {

    @Composable
    operator fun invoke() {
        // The header is emitted before the column and outside it, so where it sits depends on the
        // layout that calls this lambda.
        CoroutineBuilders.PageHeader()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(50.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // LanrotiaImageCard is an import alias for PreviewCards.
            LanrotiaImageCard.ImageCardRow(height = 18.dp)
            LanrotiaImageCard.ImageCard()
        }
    }
}
