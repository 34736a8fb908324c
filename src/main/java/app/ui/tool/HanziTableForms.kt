package app.ui.tool

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galterel.shufa.data.JianhuaziCollection
import com.galterel.shufa.ui.tool.BaseHanziViewModel
import com.galterel.shufa.ui.tool.JhzViewModel
import com.galterel.shufa.ui.tool.YitiziActivity
import com.galterel.shufa.ui.tool.YtzViewModel

/** The characters of a table group, one entry per zi. */
class CollectionChars(val inst: List<String>)

/** The group's name, which the index bar lists. */
val JianhuaziCollection.chineseBigram: String get() = type

/** The simplified form of every zi of the group. */
val JianhuaziCollection.inst: CollectionChars get() = CollectionChars(zis.map { it.chs })

/** All traditional/variant forms of the group in one string. */
val JianhuaziCollection.joinH2V: String get() = zis.joinToString("") { it.cht }

/** One cell per zi: its simplified form. */
val JianhuaziCollection.zfArray: List<String> get() = zis.map { it.chs }

/** One cell text per zi: "simplified〔traditional〕". */
val JianhuaziCollection.charArray: List<String> get() = zis.map { it.toString() }

/** The traditional/variant forms of each zi. */
val JianhuaziCollection.bigramCharArray: List<String> get() = zis.map { it.cht }

/** Index of each group name in the page's index bar; a group listed there has plain-text cells. */
val JhzViewModel.chineseIndexmap: Map<String, Int> get() = pageTitles.withIndex().associate { it.value to it.index }
val YtzViewModel.chineseIndexmap: Map<String, Int>
    get() = jianhuaziIndex.value.items.withIndex().associate { it.value to it.index }

/** The variant table page's view model. */
val YitiziActivity.model: YtzViewModel get() = viewModel

/** Searches the table for [text]: the tapped cell's characters. */
private fun BaseHanziViewModel.searchCell(text: String) {
    searchText.value = text
    isSearching.value = true
    dismiss()
}

/** One cell of the simplified-character table; a tap looks the character up. */
@Composable
fun JhzItems(char: String, text: String, bigram: String, model: JhzViewModel) {
    Text(
        text = text,
        modifier = Modifier.clickable { model.searchCell(char) }.padding(horizontal = 4.dp, vertical = 3.dp),
        fontSize = 18.sp,
        color = if (bigram.contains(char)) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.primary,
    )
}

/** One cell of the variant table; a tap looks the character up. */
@Composable
fun YitiziItem(text: String, bigramChars: List<String>, bigram: String, activity: YitiziActivity) {
    Text(
        text = text,
        modifier = Modifier.clickable { activity.model.searchCell(text.take(1)) }.padding(horizontal = 4.dp, vertical = 3.dp),
        fontSize = 18.sp,
        color = if (bigramChars.any { bigram.contains(it) }) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.primary,
    )
}
