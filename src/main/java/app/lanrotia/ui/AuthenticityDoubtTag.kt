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
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

/**
 * The square tag on a grid cell of a work whose authenticity is doubted: "疑" in white on orange,
 * [size] wide, text [textSize] (dp taken as sp); the counterpart of [authenticityFakeTag].
 */
@Composable
fun authenticityDoubtTag(modifier: Modifier, size: Dp, textSize: Dp) {
    Box(
        modifier.size(size).background(Color(0xFFF57C00), RoundedCornerShape(2.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Text(app.locale.LocaleText.select("疑", "疑"), color = Color.White, fontSize = TextUnit(textSize.value, TextUnitType.Sp))
    }
}

/** The doubt tag with its sizes as plain dp numbers (ComposeLambdaWrapper kind 0). */
@Composable
fun authenticityDoubtTag(modifier: Modifier, size: Float, textSize: Float) = authenticityDoubtTag(modifier, size.dp, textSize.dp)

/** The fake tag with its sizes as plain dp numbers (ComposeLambdaWrapper kind 1). */
@Composable
fun authenticityFakeTag(modifier: Modifier, size: Float, textSize: Float) = authenticityFakeTag(modifier, size.dp, textSize.dp)
