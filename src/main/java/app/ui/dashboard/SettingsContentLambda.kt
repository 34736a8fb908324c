/*
 * Lays out a full-size column that applies only the top inset of the scaffold padding and paints
 * the surfaceContainer color behind everything. Inside it, a divider leads into two
 * background-colored rows, each holding a localized label pushed apart from a switch, with a
 * divider between them and a small hint below. Switch values are read from LanrotiaSettings and
 * changes are routed to HomeActions, so the lambda holds no state of its own.
 */
package app.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTextStyles
import app.calligraphy.tools.LanrotiaSettings
import app.home.actions.HomeActions
import app.locale.LocaleText
import app.resource.LightHorizontalDivider

// Content of the settings screen: rotation switches for the home page and
// the single-character page.
val SettingsContentLambda: @Composable (PaddingValues) -> Unit = {
        innerPadding ->
    Column(
        modifier = Modifier
            .padding(top = innerPadding.calculateTopPadding())
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surfaceContainer),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LightHorizontalDivider()
        // Because padding follows background in the modifier chain, the background color also
        // fills the 15dp and 12dp padding around the label and switch.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 15.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = LocaleText.localized("首页单字旋转", "首頁單字旋轉"),
                fontSize = AppTextStyles.bodyFontSize
            )
            // The weighted Spacer takes all leftover width, pushing the switch to the row's end.
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.weight(1f))
            // The switch only reflects LanrotiaSettings.homeRotate. Changes go through
            // HomeActions.setHomeRotate, not a direct write here.
            Switch(
                checked = LanrotiaSettings.homeRotate.value,
                onCheckedChange = HomeActions.setHomeRotate
            )
        }
        // Wrapping the divider in a Column with the row background keeps its strip the same color
        // as the rows, instead of the surfaceContainer color behind them.
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            settingDivider(15.dp)
        }
        // Same layout as the first row, for the single-character page setting.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 15.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = LocaleText.localized("单字页面旋转", "單字頁面旋轉"),
                fontSize = AppTextStyles.bodyFontSize
            )
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.weight(1f))
            // As in the first row, checked comes from LanrotiaSettings.singleRotate and changes go
            // to HomeActions.setSingleRotate.
            Switch(
                checked = LanrotiaSettings.singleRotate.value,
                onCheckedChange = HomeActions.setSingleRotate
            )
        }
        // The hint sits on the column's surfaceContainer color rather than a row background, and
        // the explicit 12sp fontSize takes precedence over any size set in hintStyle.
        Text(
            text = LocaleText.localized(
                "当手机旋转时，如果方向没有锁定，开启则单字跟随旋转。",
                "當手機旋轉時，如果方向沒有鎖定，開啟則單字跟隨旋轉。"
            ),
            modifier = Modifier
                .padding(top = 10.dp, start = 15.dp, end = 15.dp),
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = AppTextStyles.hintStyle
        )
    }
}
