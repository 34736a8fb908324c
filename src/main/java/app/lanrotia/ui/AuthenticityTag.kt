package app.lanrotia.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.data.LanrotiaWork

/**
 * The small bordered tag beside a work's name in the lists when the work is not generally
 * recognized: its authenticity's one-character tag (疑 / 伪 ...) in red.
 */
@Composable
fun AuthenticityTag(work: LanrotiaWork, modifier: Modifier = Modifier) {
    Text(
        text = work.authenticity.tag,
        modifier = modifier
            .border(0.5.dp, Color.Red, MaterialTheme.shapes.extraSmall)
            .padding(horizontal = 2.dp),
        color = Color.Red,
        fontSize = 11.sp
    )
}

