package app.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.LightHorizontalDivider
import app.resource.clickable

/**
 * Top bar of the app's secondary pages: a back arrow, the centred page title and an optional
 * action area at the end, then [bottomContent] (for example a link) and a thin divider.
 */
@Composable
fun ArticleScaffold(
    title: String,
    containerColor: Color = MaterialTheme.colorScheme.background,
    action: @Composable () -> Unit = {},
    bottomContent: @Composable () -> Unit = {},
    onBackClick: () -> Any?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(containerColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBackIos,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(40.dp)
                    .clickable { onBackClick() }
                    .padding(start = 15.dp, end = 5.dp),
                tint = MaterialTheme.colorScheme.tertiary,
            )
            // The title takes the width the icons leave and stays on one line.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The action area is at least as wide as the back arrow, so the title stays centred.
            Row(
                modifier = Modifier.height(48.dp).widthIn(min = 40.dp).padding(end = 5.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                action()
            }
        }
        bottomContent()
        LightHorizontalDivider()
    }
}
