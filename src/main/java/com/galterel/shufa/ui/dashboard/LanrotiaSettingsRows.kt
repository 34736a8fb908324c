/*
 * Builds the rows of the per-work settings page. SectionOutline draws a title over an outlined
 * column of rows, and WorkItem is a tappable row showing one work's name. WorkRoute opens that
 * work's introduction page and passes only the work's id.
 */
package com.galterel.shufa.ui.dashboard

import android.content.Intent
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dashboard.ArrowIcon
import appcontext.AppContextHolder
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.WorkIntroActivity

/** One group of the per-work settings page: the group title over its rows, in an outlined box. */
@Composable
fun SectionOutline(title: Any?, content: @Composable ColumnScope.() -> Unit) {
    // title.toString() prints "null" when the title is null.
    Text(
        title.toString(),
        Modifier.padding(start = 15.dp, top = 12.dp, bottom = 4.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 12.sp
    )
    // The padding comes before the border, so the outline sits 10dp inside each side.
    Column(
        Modifier.padding(horizontal = 10.dp).fillMaxWidth()
            .border(0.5.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.medium),
        content = content
    )
}

/** One work's row: its name; a tap runs [onClickBrowser]. */
@Composable
fun WorkItem(work: LanrotiaWork, onClickBrowser: () -> Unit) {
    // The clickable comes before the padding, so the padding area also takes taps.
    Row(
        Modifier.fillMaxWidth().clickable { onClickBrowser() }.padding(horizontal = 15.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A work with no Chinese name shows an empty label.
        Text(work.chineseName().orEmpty(), fontSize = 15.sp)
        Spacer(Modifier.weight(1f))
        ArrowIcon()
    }
}

/** Where a work's row leads: the work's introduction page. */
class WorkRoute(private val work: LanrotiaWork) {
    fun go() {
        val context = AppContextHolder.getContext()
        // The only extra is the work's id, keyed by the full class name of LanrotiaWork. NEW_TASK
        // lets startActivity run even when the held context is not an Activity.
        context.startActivity(
            Intent(context, WorkIntroActivity::class.java)
                .putExtra(LanrotiaWork::class.java.name, work.id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/** The route of this work's row. */
val LanrotiaWork.route: WorkRoute? get() = WorkRoute(this)
