/*
 * Builds a splash-screen header: the app logo cropped to a circle inside a white ring with a thin
 * brand-coloured border, followed by 10.dp of vertical space, all centred horizontally in a
 * Column.
 */
package app.resource

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.galterel.shufa.R
import app.lanrotia.ui.verticalSpacer
import app.theme.getThirdBrand

@Composable
fun SplashHeaderView() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Modifier order sets the layers: clip and white background first, then the 3.dp padding
        // forms the white ring, and the 0.3.dp border is drawn around the padded inner area.
        Row(modifier = Modifier
            .wrapContentSize()
            .clip(CircleShape)
            .background(Color.White, CircleShape)
            .padding(3.dp)
            .border(0.3.dp, MaterialTheme.colorScheme.getThirdBrand(), CircleShape)
            .padding(0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 80.dp logo is cropped to fill its box and clipped to a circle inside 1.dp of
            // padding.
            Image(painter = loadPainter(id = R.mipmap.logo_1),
                contentDescription = null,
                modifier = Modifier
                    .padding(1.dp)
                    .size(80.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop)
        }
        verticalSpacer(10.dp)
    }
}
