package app.lanrotia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.LocaleText
import app.calligraphy.Calligrapher

/**
 * The history header of a works list ([kind] 0: the author page): the last searched text; a tap
 * on the clear mark forgets it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HistoryContent(kind: Int, lastSearchText: MutableState<String>) {
    if (lastSearchText.value.isEmpty()) return
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(LocaleText.pick("上次搜索：", "上次搜索："), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        Text(lastSearchText.value, Modifier.weight(1f), fontSize = 13.sp, maxLines = 1)
        Text("×", Modifier.clickable { lastSearchText.value = "" }.padding(horizontal = 6.dp), fontSize = 15.sp)
    }
}

/** Quick search for the page's calligrapher: a tap puts the name into [quickSearchText]. */
@Composable
fun FavoriteContent(quickSearchText: MutableState<String>, calligrapher: Calligrapher) {
    Text(
        calligrapher.chineseName,
        Modifier
            .clickable { quickSearchText.value = calligrapher.name }
            .padding(horizontal = 10.dp, vertical = 6.dp),
        color = MaterialTheme.colorScheme.primary,
        fontSize = 13.sp,
    )
}
