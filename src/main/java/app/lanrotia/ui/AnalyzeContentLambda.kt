/*
 * Builds the analyze screen. Coil loads activity.imageData as a bitmap and passes the success
 * state to ActivityEventHandler(activity, 0). The view model's dialog state drives AppDialog, and
 * a column stacks the analyze panel, a divider and the controls.
 */
package app.lanrotia.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.galterel.shufa.ui.lanrotia.SingleAnalyzeActivity
import app.view.compose.ImageRequestRemember
import app.view.compose.AppDialog
import app.resource.LightHorizontalDivider
import coil.compose.AsyncImage as AsyncImageComposable

@Composable
fun AnalyzeContentLambda(padding: PaddingValues, activity: SingleAnalyzeActivity) {
    // One view model instance feeds the dialog, the panel and the controls, so all three show the
    // same analyze state.
    val viewModel = activity.analyzeViewModel
    // Software ARGB_8888 bitmap so the loaded image can be read back as a Bitmap
    AsyncImageComposable(
        model = ImageRequestRemember(activity.imageData).apply {
            allowConversionToBitmap(true)
            bitmapConfig(Bitmap.Config.ARGB_8888)
            allowHardware(false)
        }.build(),
        contentDescription = null,
        contentScale = ContentScale.Inside,
        onSuccess = ActivityEventHandler(activity, 0),
    )

    AppDialog(viewModel.dialogState)

    // Only the top inset of the scaffold padding is used; the bottom and side padding are not
    // applied here.
    Column(
        modifier = Modifier
            .padding(top = padding.calculateTopPadding())
            .fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        AnalyzePanel(viewModel)
        LightHorizontalDivider()
        AnalyzeControls(viewModel)
    }
}
