package app.ui.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.annotatedStringFromHtml
import com.galterel.shufa.ui.dashboard.HtmlActivity

/** The document of the HTML page (terms, SDK list, ...), its markup rendered as styled text. */
@Composable
fun HtmlTextContent(activity: HtmlActivity) {
    Text(
        annotatedStringFromHtml(15.sp, activity.content ?: ""),
        Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 15.sp,
        lineHeight = 24.sp
    )
}
