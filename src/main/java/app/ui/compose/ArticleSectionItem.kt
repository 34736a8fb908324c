/*
 * Renders one article section heading as a lazy-list item: a 16 dp gap, then a full-width row
 * holding the section's HTML text, converted to an annotated string and drawn as medium-weight 17
 * sp text.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.lanrotia.ui.verticalSpacer
import com.galterel.shufa.util.ArticleSection
import app.resource.annotatedStringFromHtml

/**
 * Declared as a LazyItemScope extension, so it can only be called inside a lazy list item block.
 */
@Composable
fun LazyItemScope.ArticleSectionItem(section: ArticleSection) {
    verticalSpacer(16.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(bottom = 3.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // annotatedStringFromHtml gets the same 17 sp size as the Text's fontSize, so change both
        // values together.
        Text(
            text = annotatedStringFromHtml(17.sp, section.section),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
