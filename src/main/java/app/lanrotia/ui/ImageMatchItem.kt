/*
 * Renders one row of a keyword search result: a thumbnail of the image, then a snippet of the
 * matched text cut to the clause around the keyword and marked with markKeyword. A separator
 * follows every row except the last. The snippet's start comes from a backward scan to the second
 * non-Chinese character or a quote mark. Its end comes from a forward scan to the second
 * full-width punctuation run or a quote mark. Any failure leaves the row with empty text.
 */
package app.lanrotia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.action.ContextAction
import app.resource.LightHorizontalDivider as ItemSeparator
import app.lanrotia.common.fullWidthPunctuation
import app.resource.ChineseNumerals.isChineseChar
import app.lanrotia.common.needsPlaceholder
import app.lanrotia.common.quoteMarks
import app.lanrotia.common.rememberImagePainter
import app.lanrotia.common.sentenceEndMarks
import app.resource.annotatedStringFromHtml as toAnnotatedString
import app.calligraphy.ImageType as ImageSize
import app.lanrotia.data.markKeyword
import app.util.getImageUrl as imageUrl
import app.lanrotia.lambdas.LanrotiaImageMatch
import app.theme.AppColors.placeholder as placeholderColor
import com.galterel.shufa.data.LanrotiaImage

class ImageMatchItem(
    private val index: Int,
    private val matchResult: LanrotiaImageMatch,
    private val image: LanrotiaImage
) {
    @Composable
    fun LazyItemScope.Content() {
        val context = LocalContext.current
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(80.dp)
                .clickable(onClick = ContextAction(5, context, image))
                .padding(horizontal = 8.dp, vertical = 5.dp)
        ) {
            val painter = rememberImagePainter(imageUrl(image, ImageSize.Thumbnail))
            val imageModifier = Modifier.fillMaxHeight()
                .width(40.dp)
            Image(
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
                modifier = if (needsPlaceholder(painter))
                    imageModifier.background(placeholderColor, RoundedCornerShape(3.dp))
                else imageModifier
            )
            horizontalSpacer(8.dp)
            // The same index picks this row's entry in matchResult.images and, at the end, decides
            // whether a separator follows.
            val matchedImage = matchResult.images[index]
            // Candidates are tried in order: chineseText with null turned into an empty string,
            // then text, then textCht, with null fields dropped. The first one containing the
            // keyword is trimmed; if none does, the snippet is empty.
            val textToHighlight = listOfNotNull(matchedImage.chineseText() ?: "", matchedImage.text, matchedImage.textCht)
                .firstOrNull {
                    it.contains(matchResult.keyword)
                }
                ?.trim()
            val highlightedText = if (textToHighlight == null) "" else {
                try {
                    /*找到关键词前后的分句边界*/
                    val keywordStartIndex = textToHighlight.indexOf(matchResult.keyword)
                    val textLength = textToHighlight.length
                    var startIndex = 0
                    var endIndex = 0
                    // 查找前一个分句
                    var prevPunctuationIndex = 0
                    var punctuationCount = 0
                    // The scan starts on the keyword's first character. The second non-Chinese
                    // character it meets, or the first one that is a quote mark, puts the start
                    // just after it. If neither occurs, the start stays 0.
                    for (i in keywordStartIndex downTo 0) {
                        if (!isChineseChar(textToHighlight[i])) {
                            punctuationCount++
                            if (punctuationCount == 2)
                            {
                                prevPunctuationIndex = i + 1
                                break
                            }
                            val prevQuoteInfo =
                                quoteMarks.value.find { it == textToHighlight[i] }
                            if (prevQuoteInfo != null) {
                                prevPunctuationIndex = i + 1
                                break
                            }
                        }
                    }
                    startIndex = prevPunctuationIndex
                    // This skips non-Chinese characters left after the boundary. For example, a
                    // space right before '甲' moves startIndex onto '甲'. If no Chinese character
                    // comes before the keyword, startIndex stays at the boundary.
                    for (i in prevPunctuationIndex until keywordStartIndex) {
                        if (isChineseChar(textToHighlight[i])) {
                            startIndex = i
                            break
                        }
                    }
                    // 查找下一个分句
                    var nextPunctuationIndex = keywordStartIndex + matchResult.keyword.length
                    punctuationCount = 0
                    // The seed is a Chinese character, so a mark right after the keyword can
                    // count. After that, only a mark that follows a non-mark counts, so a run of
                    // adjacent fullWidthPunctuation marks is one boundary.
                    var prevChar = '一'
                    // If the loop ends without a break, nextPunctuationIndex stays at the
                    // keyword's end, so the snippet stops one character past the keyword.
                    for (i in keywordStartIndex + matchResult.keyword.length until textLength) {
                        if (textToHighlight[i] in fullWidthPunctuation && prevChar !in fullWidthPunctuation) {
                            punctuationCount++
                            if (punctuationCount == 2)
                            {
                                nextPunctuationIndex = i
                                break
                            }
                            val nextQuoteInfo = quoteMarks.value.find { it == textToHighlight[i] };
                            if (nextQuoteInfo != null) {
                                nextPunctuationIndex = i
                                break
                            }
                        }
                        prevChar = textToHighlight[i]
                    }
                    // +1 keeps the closing mark. Example: if '，' and '。' count and are not quotes,
                    // keyword "丙" in "甲乙，丙丁，戊己。" gives start 0 and end 9, the whole text.
                    // A keyword at the very end of the text has nothing after it: the snippet runs
                    // to the end and gets no "...".
                    val atTextEnd = nextPunctuationIndex >= textLength
                    endIndex = if (atTextEnd) textLength else nextPunctuationIndex + 1
                    val newText = textToHighlight.substring(startIndex, endIndex)
                    // 片段不以句末标点结尾时，用省略号替换最后一个字符
                    val finalText =
                        if (!atTextEnd && newText.last() !in sentenceEndMarks.value) "${newText.dropLast(1)}..."
                        else newText
                    // The text markKeyword returns is later parsed by toAnnotatedString as HTML at
                    // 15 sp.
                    markKeyword(finalText, matchResult.keyword)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
            Text(
                text = toAnnotatedString(15.sp, highlightedText),
                modifier = Modifier.weight(1f),
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis
            )
        }
        // Comparing with lastIndex leaves the final row of the result without a separator below
        // it.
        if(index != matchResult.images.lastIndex)
            ItemSeparator(10.dp)
    }
}
