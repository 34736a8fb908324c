/*
 * Renders a localized, HTML-formatted 15 sp label whose color is looked up in the feedback
 * activity's contactColors map by labelState.
 */
package app.ui.dashboard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.resource.UiHelper
import app.resource.annotatedStringFromHtml
import com.galterel.shufa.ui.dashboard.FeedbackActivity

class FeedbackLabelContent(val labelIndex : String, val activity: FeedbackActivity, val labelState: String) {
    @Composable
    operator fun invoke() {
        // The !! throws a NullPointerException when labelState has no entry in contactColors, so
        // every state passed in needs a color.
        Text(
            text = annotatedStringFromHtml(15.sp, UiHelper.localize(labelIndex)),
            color = activity.contactColors[labelState]!!,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
        )
    }

}
