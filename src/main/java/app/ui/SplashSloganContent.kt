/*
 * Draws the splash screen as a full-height column centred horizontally: a header and a bordered
 * slogan between two spacers, then a progress bar and a status line above a fixed 50 dp gap at the
 * bottom. Progress and subtitle arrive as State objects, so reading their values during
 * composition makes the screen recompose whenever the caller updates them.
 */
package app.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.verticalSpacer
import app.resource.SplashHeaderView
import app.resource.displayHeight
import app.resource.fillColumnSpacer
import app.resource.localize

@Composable
fun SplashSloganContent(
    progress: State<Float>,
    subtitle: State<String?>
) {
    Column(
        modifier = Modifier.fillMaxHeight().fillMaxWidth().wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        fillColumnSpacer()
        SplashHeaderView()
        // Padding before the border keeps a gap of one tenth of the display height below the
        // framed slogan, while padding after it spaces the text inside the frame.
        Text(
            text = localize("slogan"),
            modifier = Modifier
                .padding(bottom = displayHeight().times(0.1f))
                .border(
                    width = 0.3f.dp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    shape = RoundedCornerShape(5.dp)
                ).padding(horizontal = 5.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
        )

        fillColumnSpacer()
        RoundCornerProgressIndicator(
            progress,
            5.dp,
            200.dp,
            MaterialTheme.colorScheme.primary,
            MaterialTheme.colorScheme.onTertiaryContainer,
            3.dp
        )
        // The subtitle must be non-null before this composes, because a null value throws here.
        Text(text = subtitle.value!!, fontSize = 11.sp)
        verticalSpacer(50.dp)
    }
}
