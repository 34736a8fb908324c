package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.WordEntry

/**
 * A character group's entries as a grid of [columns] cells (the variant list of one character):
 * each cell shows the entry's glyph.
 */
@Composable
fun CharListContent(list: List<*>, columns: Int) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        for (row in list.chunked(columns)) {
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                for (item in row) {
                    Text(
                        text = (item as? WordEntry)?.word ?: item.toString(),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 24.sp,
                        textAlign = TextAlign.Center
                    )
                }
                repeat(columns - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}
