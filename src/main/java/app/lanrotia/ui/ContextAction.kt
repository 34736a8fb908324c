package app.lanrotia.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.LocaleText
import app.resource.UiHelper

/**
 * The prompt under a group of the all-singles grid for a non-VIP user (who sees only part of each
 * group): a tap opens the VIP page.
 */
@Composable
fun ContextAction(context: Context) {
    Text(
        LocaleText.pick("开通VIP查看全部单字 >", "開通VIP查看全部單字 >"),
        Modifier
            .fillMaxWidth()
            .clickable { UiHelper.openVipPage(context) }
            .padding(vertical = 10.dp),
        color = MaterialTheme.colorScheme.primary,
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
    )
}
