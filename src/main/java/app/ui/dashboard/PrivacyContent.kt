/*
 * Fills the screen below a top bar with the privacy text: a divider, a scrolling body rendered
 * from the activity's HTML, and a full-width bottom row that calls the activity's onSDKClick. Only
 * the top of the given padding is applied. The middle column takes weight 1, so the bottom row
 * stays at the screen's foot however long the text is.
 */
package app.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.LightHorizontalDivider
import app.resource.UiHelper
import app.resource.annotatedStringFromHtml
import app.theme.AppTextStyles
import com.galterel.shufa.ui.dashboard.PrivacyActivity

class PrivacyContent(private val activity: PrivacyActivity) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(top = padding.calculateTopPadding())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LightHorizontalDivider()
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The HTML becomes an annotated string at 16sp, styled with AppTextStyles.bodyText
                // and padded 20dp on every side inside the scroll area.
                Text(
                    text = annotatedStringFromHtml(16.sp, activity.privacyText),
                    style = AppTextStyles.bodyText,
                    modifier = Modifier.padding(20.dp),
                )
            }
            // The background covers the whole padded band, but clickable comes after the padding.
            // So only the part inside the 10dp top and 15dp bottom padding responds to taps.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceContainer)
                    .padding(top = 10.dp, bottom = 15.dp)
                    .clickable(onClick = { activity.onSDKClick() }),
            ) {
                // The label is looked up by the third_party_sdk key and drawn in the theme's
                // primary color.
                Text(
                    text = UiHelper.localize("third_party_sdk"),
                    fontSize = 16.sp,
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
