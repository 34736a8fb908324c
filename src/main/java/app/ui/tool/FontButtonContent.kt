/*
 * Builds the content of a row-scoped button: a 15dp font icon, a 2dp gap, then one line of 13sp
 * text that selectionTitle builds from the current font options.
 */
package app.ui.tool

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.horizontalSpacer
import app.resource.loadPainter
import app.ui.home.selectionTitle
import com.galterel.shufa.R
import com.galterel.shufa.ui.tool.JiziPageViewModel
import app.locale.LocaleText.pick as simplifiedOrTraditional

object FontButtonContent {
    /**
     * LocaleText.pick chooses the label passed to selectionTitle from its simplified and
     * traditional spellings. fontOptions.value is read each time this lambda composes.
     */
    @JvmField val instance: @Composable RowScope.() -> Unit = {
        Icon(
            loadPainter(R.drawable.ic_font),
            contentDescription = null,
            modifier = Modifier.size(15.dp)
        )
        horizontalSpacer(2.dp)
        Text(
            selectionTitle(
                JiziPageViewModel.fontOptions.value,
                simplifiedOrTraditional("字体", "字體"),
                getLongChineseAlt
            ), fontSize = 13.sp, maxLines = 1
        )
    }
}
