/*
 * Builds the content of a row-scoped button: a 13dp calligrapher icon, a 2dp gap, then one line of
 * 13sp text that selectionTitle builds from the current calligrapher options.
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
import app.resource.localize

object CalligrapherButtonContent {
    /**
     * JiziPageViewModel.calligrapherOptions.value is read each time this lambda composes. The icon
     * has no content description, so accessibility services skip it and use the text alone.
     */
    @JvmField val instance: @Composable RowScope.() -> Unit = {
        Icon(
            loadPainter(R.drawable.ic_calligrapher),
            contentDescription = null,
            modifier = Modifier.size(13.dp)
        )
        horizontalSpacer(2.dp)
        Text(
            selectionTitle(
                JiziPageViewModel.calligrapherOptions.value,
                localize("calligrapher"),
                extractM2
            ), fontSize = 13.sp, maxLines = 1
        )
    }
}
