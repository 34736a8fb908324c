/*
 * Builds the tool page and its list helpers. ToolPage wraps a Scaffold whose top bar comes from a
 * shared composable lambda and whose body is ToolListContent. HeaderView draws a section title
 * from chineseNameOf. addArticleList feeds items into autoColumnGrid inside a caller's
 * LazyListScope, choosing padding and fill by locale.
 */
package app.ui.tool

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.ui.article.MainArticleViewModel
import app.calligraphy.LanrotiaDao
import app.lanrotia.ui.horizontalSpacer
import app.resource.annotatedStringFromHtml
import app.common.chineseNameOf
import app.theme.AppColors
import widget.ActionHandler

@Composable
fun ToolPage(
    viewModel: MainArticleViewModel,
) {
    val context = LocalContext.current
    // Read during composition and passed to ToolListContent as itemSize, together with the local
    // context.
    val itemSize = availableWidth()

    Scaffold(
        modifier = Modifier.background(MaterialTheme.colorScheme.surface),
        topBar = { ToolbarComposables.thirdLambda.invoke(androidx.compose.runtime.currentComposer, 0) },
    ) { padding ->
        ToolListContent(viewModel, context, itemSize, padding)
    }
}

@Composable
fun HeaderView(title: String) {
    // Concatenating with the empty string yields a String from chineseNameOf's result, which is
    // then parsed as HTML at 14 sp.
    val headerString = "" + chineseNameOf(title)
    val headerText = annotatedStringFromHtml(14.sp, headerString)
    Row(
        modifier = Modifier
            .padding(top = 5.dp)
            .fillMaxWidth()
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1f gives the text all the row width left over after the 12 dp leading and 10 dp
        // trailing spacers.
        Text(
            text = headerText,
            modifier = Modifier.weight(1f),
            color = AppColors.textColor(),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
        horizontalSpacer(10.dp)
    }
}

/**
 * Emits no UI itself. It registers grid rows on the given LazyListScope, so it must be called from
 * a lazy list's content builder.
 */
fun addArticleList(
    scope: LazyListScope,
    translation: Float,
    items: List<Any>,
    persistence: ComposableLambda2,
    onArticleClick: SelectorLambda,
    onLongClick: ActionHandler,
) {
    // itemHeight (60 dp) becomes the grid's lineHeight and each item's lineHeight, while maxHeight
    // (20 dp) becomes the grid's itemHeight.
    val itemHeight = 60.dp
    val maxWidth = 20f.dp
    val maxHeight = 20f.dp

    autoColumnGrid(
        scope = scope,
        items = items,
        perferedWidth = maxWidth,
        outsideWidth = translation,
        lineHeight = itemHeight,
        itemHeight = maxHeight,
        width = 0,
        autoFill = false,
        showLine = false,
        contentPadding = PaddingValues(
            horizontal = if (LocaleUtil.isChinese) 10.dp else 5.dp,
            vertical = 15.dp
        ),
        fills = !LocaleUtil.isChinese,
        enable = null,
        key = null,
        itemContent = { width, index, item ->
            ToolItemContent(width,
                item = item,
                index = index,
                onArticleClick = onArticleClick,
                onLongClick = onLongClick,
                persistence = persistence,
                lineHeight = itemHeight,
            )
        }
    )
}
