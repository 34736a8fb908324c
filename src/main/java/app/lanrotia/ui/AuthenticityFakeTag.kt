package app.lanrotia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * The square tag on a grid cell of a work that is not generally recognized: "伪" in white on red,
 * [size] wide, text [textSize] (dp taken as sp).
 */
@Composable
fun authenticityFakeTag(modifier: Modifier, size: Dp, textSize: Dp) {
    Box(
        modifier
            .size(size)
            .background(Color(0xFFD32F2F), RoundedCornerShape(2.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(app.locale.LocaleText.select("伪", "偽"), color = Color.White, fontSize = TextUnit(textSize.value, androidx.compose.ui.unit.TextUnitType.Sp))
    }
}
