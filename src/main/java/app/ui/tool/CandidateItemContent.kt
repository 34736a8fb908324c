/*
 * Draws one candidate entry as a centered, padded label built from the entry key's folder and
 * author names, written as HTML so that parts render in small text. annotatedStringFromHtml
 * converts the label, and the caller's shared selected index decides whether this entry's index
 * gets medium weight.
 */
package app.ui.tool

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.annotatedStringFromHtml
import app.theme.AppTextStyles
import com.galterel.shufa.data.LanrotiaWork

@Composable
fun CandidateItemContent(
    entry: Map.Entry<LanrotiaWork, Any?>,
    showAuthor: Boolean,
    index: Int,
    selectedIndex: MutableIntState,
) {
    Box(
        modifier = Modifier.wrapContentWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Folder name either with the author in small text, or with the part after '_' in small text
        val bookTitle = entry.key.run{
            if (showAuthor) {
                val folder = this.chineseFolder()
                // With showAuthor true and folder "A_B", the label becomes "A<small>（B）</small>";
                // a folder without '_' passes through unchanged.
                if (folder.contains('_')) {
                    "${folder.replace("_","<small>（")}）</small>"
                } else {
                    folder
                }
            }else{
                "${this.chineseFolder()} <small>(${this.chineseAuthor()})</small>"
            }
        }
        val annotatedText = annotatedStringFromHtml(15.sp, bookTitle)
        // Reading intValue here ties recomposition to the shared selection, so changing it
        // re-weights the matching entry.
        Text(
            text = annotatedText,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            fontSize = 15.sp,
            fontWeight = if (index == selectedIndex.intValue) FontWeight.Medium else FontWeight.Normal,
            style = AppTextStyles.candidateText
        )
    }
}
