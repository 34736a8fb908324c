/*
 * Draws the article screen's top bar: a back arrow that finishes the activity, the article title
 * on one centred line, and a menu icon that opens a dropdown with two ArticleMenuAction entries.
 * The dropdown's visibility lives in a remembered Boolean state that the icon sets true and that
 * dismissal or either menu action sets false. A light divider closes the bar below the row.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galterel.shufa.R
import com.galterel.shufa.ui.article.WebActivity
import app.theme.AppTextStyles
import app.theme.ColorFilters.tint as colorFilter
import app.resource.loadPainter
import app.resource.clickable
import app.resource.LightHorizontalDivider
import androidx.compose.ui.draw.clip as crop

class ArticleTopBar(
    private val activity: WebActivity,
) : @Composable () -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)

    @Composable
    override fun invoke() {
        // A start padding of 5dp plus wrapContentHeight lets the column size itself to the row and
        // the divider.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 5.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The row height comes from AppTextStyles.barHeight, and every child is centred
            // vertically in it.
            Row(modifier = Modifier.fillMaxWidth().height(AppTextStyles.barHeight), verticalAlignment = Alignment.CenterVertically) {
                // The back arrow fills the row height and is tinted with the theme's tertiary
                // colour, and tapping it calls finish at once.
                Image(
                    painter = loadPainter(R.drawable.lanrotia_back),
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight().width(30.dp).padding(horizontal = 5.dp).clickable { activity.finish() },
                    alignment = Alignment.CenterStart,
                    colorFilter = colorFilter(MaterialTheme.colorScheme.tertiary),
                )
                // weight(1f) gives the title all the width left after the two icons, and Ellipsis
                // with maxLines 1 cuts a longer title to fit that width.
                Text(
                    text = activity.article.title,
                    modifier = Modifier.weight(1f),
                    fontSize = AppTextStyles.titleSize,
                    fontWeight = AppTextStyles.titleWeight,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Column {
                    // Remembered inside this Column so the open flag survives recomposition, and
                    // the same object is handed to both ArticleMenuAction instances, which reset
                    // it.
                    val menuState = remember { mutableStateOf(false) }
                    Image(
                        painter = loadPainter(R.drawable.menu),
                        contentDescription = null,
                        modifier = Modifier.width(40.dp).height(36.dp).clickable(
                            remember { { menuState.value = true } }
                        ).padding(horizontal = 10.dp),
                    )
                    DropdownMenu(
                        expanded = menuState.value,
                        onDismissRequest = remember { { menuState.value = false } },
                        modifier = Modifier.crop(AppTextStyles.menuShape).background(
                            MaterialTheme.colorScheme.background,
                        ),
                    ) {
                        // Passing 0 selects the external-browser branch of ArticleMenuAction.
                        DropdownMenuItem(
                            text = { Text(text = "在浏览器中打开", modifier = Modifier, color = MaterialTheme.colorScheme.onBackground) },
                            onClick = ArticleMenuAction(activity, menuState, 0),
                        )
                        // Passing 1 selects the clear-cache-and-reload branch, and any non-zero
                        // mode would behave the same.
                        DropdownMenuItem(
                            text = { Text(text = "刷新网页", modifier = Modifier, color = MaterialTheme.colorScheme.onBackground) },
                            onClick = ArticleMenuAction(activity, menuState, 1),
                        )
                    }
                }
            }
            LightHorizontalDivider()
        }
    }
}
