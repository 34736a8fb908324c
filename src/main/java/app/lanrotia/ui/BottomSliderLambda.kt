/*
 * Draws a stepped slider that takes an equal share of its row's width through weight. It has a
 * custom thumb and muted inactive colors, and every move is sent to WorkTextLambda(activity,
 * index).
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.lanrotia.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galterel.shufa.ui.lanrotia.WorkActivity

@Composable
fun RowScope.BottomSliderLambda(
    index: Int,
    sliderValue: MutableIntState,
    activity: WorkActivity,
) {
    val colors = MaterialTheme.colorScheme
    // Inactive track and tick color is onSurfaceVariant at 55 percent alpha.
    val st = colors.onSurfaceVariant.copy(alpha = 0.55f)
    // Shared between the slider and its thumb
    val interactionSource = remember { MutableInteractionSource() }
    // Positions run from 0 to index with index - 1 steps, so every integer is a stop. The shown
    // value is index - sliderValue, so index 5 with sliderValue 2 puts the thumb at 3. With index
    // 1 the slider sits at 1 and is disabled.
    Slider(
        modifier = Modifier
            .padding(horizontal = 5.dp)
            .defaultMinSize(minHeight = 16.dp)
            .weight(1f)
            .height(16.dp),
        value = if (index == 1) index.toFloat() else (index - sliderValue.intValue).toFloat(),
        onValueChange = { WorkTextLambda(activity, index)(it) },
        onValueChangeFinished = null,
        valueRange = 0f..index.toFloat(),
        steps = index - 1,
        enabled = index > 1,
        colors = SliderDefaults.colors(inactiveTrackColor = st, inactiveTickColor = st),
        thumb = { SliderThumbContent(index, interactionSource) },
        interactionSource = interactionSource,
    )
}
