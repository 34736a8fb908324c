/*
 * Draws one 35 dp bordered box per variant string, in list order. Each cell shows either a
 * tappable trimmed glyph or an image whose code comes from the text after the first '&'; the
 * selection's pronunciation and word decide which cell is highlighted and which cells get glyphs.
 */
package app.ui.tool

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.WordEntry
import app.image.AsyncImageView
import app.locale.startsWithValidChar
import app.locale.trimToString
import app.theme.AppTextStyles
import app.theme.getImageBorder
import app.theme.getSecondBrand
import app.ui.ActionLambda

// Cells for a character's variants: a tappable glyph, or an image named by the code after '&'.
class VariantItemContent(
    private val variants: List<String>,
    private val selection: WordEntry,
    private val isTraditional: Boolean,
    private val context: Context,
) {
    @Composable
    operator fun invoke() {
        variants.forEach { variant ->
            val validated = startsWithValidChar(variant)
            // A cell is the target when it is validated and its trimmed text equals the
            // selection's pronunciation but not its word; targets get a 2 dp error-coloured border
            // and text, others a 0.5 dp image border.
            val isTarget = validated && trimToString(variant) == selection.pronunciation && trimToString(variant) != selection.word
            val strokeWidth = if (isTarget) 2.dp else 0.5.dp
            val strokeColor = if (isTarget) MaterialTheme.colorScheme.error else getImageBorder(MaterialTheme.colorScheme)
            Box(Modifier.padding(1.dp).size(35.dp).border(strokeWidth, strokeColor), contentAlignment = Alignment.Center) {
                // Glyphs appear only in traditional mode for validated variants other than the
                // selected word; every other case, including all non-traditional ones, falls to an
                // image.
                if (isTraditional && validated && trimToString(variant) != selection.word) {
                    val textColor = if (isTarget) MaterialTheme.colorScheme.error else getSecondBrand(MaterialTheme.colorScheme)
                    // The click passes the untrimmed variant to ActionLambda with kind 24.
                    Box(Modifier.fillMaxSize().clickable(onClick = { ActionLambda(24, context, variant)() }), contentAlignment = Alignment.Center) {
                        Text(text = trimToString(variant), modifier = Modifier.wrapContentSize().scale(1.1f), color = textColor, fontSize = 20.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, style = AppTextStyles.body)
                    }
                } else {
                    val imageUrl = if (isTraditional) {
                        val ampIdx = variant.indexOf('&')
                        // The code is the trimmed text after the first '&', so 'ab&x1' gives x1;
                        // with no '&' indexOf is -1 and the whole variant is used, and when '&' is
                        // the last character no URL is built.
                        if (ampIdx < variant.lastIndex) app.resource.ServerAddress.url("https://cdn.example/dictionary/variants/tw/" + variant.substring(ampIdx + 1).trim() + ".jpg") else ""
                    } else {
                        val ampIdx = variant.indexOf('&')
                        if (ampIdx < variant.lastIndex) app.resource.ServerAddress.url("https://cdn.example/dictionary/variants/kr/" + variant.substring(ampIdx + 1).trim() + ".png") else ""
                    }
                    AsyncImageView(imageUrl, Modifier.size(30.dp), null)
                }
            }
        }
    }
}
