/*
 * Renders the clickable header for one group of search results in a lazy list. The caller passes
 * in a MutableState<Boolean>, and this header flips it on each tap. The same state also sets the
 * arrow direction and decides whether a divider is drawn under the row.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.horizontalSpacer
import app.resource.LightHorizontalDivider
import app.resource.annotatedStringFromHtml
import app.ui.tool.ExpandableIcon
import com.galterel.shufa.data.LanrotiaSingle

@Composable
fun LazyItemScope.SearchGroupHeader(isExpanded: MutableState<Boolean>, entry: Map.Entry<String, List<LanrotiaSingle>>) {
    // The click lambda is remembered with isExpanded as its key, so the same handler is reused
    // across recompositions until a different state object is passed in.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = remember(isExpanded) { { isExpanded.value = !isExpanded.value } })
            .padding(vertical = 4.dp)
            .padding(start = 10.dp, end = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is the group key followed by its item count; for example, key "A" with three
        // entries gives "A(3)".
        val label = "${entry.key}(${entry.value.size})"
        // weight(1f) lets the text take the remaining width, which pushes the arrow and the spacer
        // to the end.
        Text(
            annotatedStringFromHtml(14.sp, label),
            Modifier.weight(1f),
            MaterialTheme.colorScheme.tertiaryContainer,
            fontSize = 14.sp
        )

        // The icon receives the negated state, so it is passed true while the group is collapsed.
        ExpandableIcon(!isExpanded.value, 13.dp)

        horizontalSpacer(10.dp)
    }

    // The divider sits outside the Row, so it is emitted below the header, and only while the
    // group is expanded.
    if (isExpanded.value) {
        LightHorizontalDivider(10.dp)
    }
}
