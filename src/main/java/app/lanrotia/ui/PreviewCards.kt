package app.lanrotia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.CoroutineBuilders
import app.theme.imageBorder

/** Placeholder pieces of the works-page preview (WorkComposables.columnContent): a cover card and a row of cover strips. */
object PreviewCards {
    /** A row of three cover strips [height] tall. */
    @Composable
    fun ImageCardRow(height: Dp) {
        Row(Modifier.fillMaxWidth()) {
            repeat(3) {
                Box(
                    Modifier
                        .padding(end = 5.dp)
                        .width(60.dp)
                        .height(height)
                        .background(MaterialTheme.colorScheme.imageBorder, RoundedCornerShape(2.dp))
                )
            }
        }
    }

    /** One cover card (2:3). */
    @Composable
    fun ImageCard() {
        Box(
            Modifier
                .padding(top = 8.dp)
                .width(90.dp)
                .aspectRatio(2f / 3f)
                .background(MaterialTheme.colorScheme.imageBorder, RoundedCornerShape(3.dp))
        )
    }
}

/** The header of the works-page preview: the page title. */
@Composable
fun CoroutineBuilders.PageHeader() {
    Text("碑帖", Modifier.padding(10.dp), fontSize = 17.sp)
}
