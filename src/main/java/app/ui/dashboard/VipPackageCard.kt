/*
 * Lays out one VIP plan as a stateless composable card. All its text comes from the VipPackage
 * fields, LocaleText and UiHelper, and its only interaction is the button's onClick, which does
 * nothing unless the caller passes one.
 */
package app.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.LocaleText
import app.resource.UiHelper
import com.galterel.shufa.data.VipPackage

/**
 * The VIP package card of the pay screen (and its preview): the plan's name, its price with the
 * former price struck through, and a button that runs onClick (the pay action).
 */
@Composable
fun VipPackageCard(vipPackage: VipPackage, onClick: () -> Unit = {}) {
    // Modifier order matters here: the first 16dp padding is a margin outside the card, clip then
    // background paint the rounded card, and the second 16dp pads the content inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = LocaleText.pick(vipPackage.name, vipPackage.nameCht),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.onSurface
        )
        // Bottom alignment keeps the 22sp and 15sp prices on one baseline-like bottom edge rather
        // than centring the smaller one.
        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // %.1f always shows one decimal in the default locale, e.g. 30 becomes "￥30.0" and
            // 12.5 stays "￥12.5".
            Text(
                text = "￥" + String.format("%.1f", vipPackage.price),
                fontSize = 22.sp,
                color = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = "￥" + String.format("%.1f", vipPackage.futurePrice),
                fontSize = 15.sp,
                textDecoration = TextDecoration.LineThrough,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // The default empty onClick leaves the preview's button inert.
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = UiHelper.localize("confirm_pay"))
        }
    }
}
