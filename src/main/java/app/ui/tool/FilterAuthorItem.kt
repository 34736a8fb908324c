/*
 * Renders one group of calligraphers as a lazy-list item. It shows a header with the group key and
 * its count. Groups larger than two also get two tappable labels that add the whole group to, or
 * remove it from, the author filter. When the model is a JiziViewModel, the filter lives in its
 * filterAuthors state; otherwise it is the page-level filter held by AppContextHolder. Each tap
 * reads the current list, derives a new one with mergeUnique or excludeItems, and writes the whole
 * list back.
 */
package app.ui.tool

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.ui.horizontalSpacer
import app.lanrotia.ui.verticalSpacer
import appcontext.AppContextHolder
import app.locale.LocaleText
import app.theme.AppTextStyles
import app.theme.getThirdBrand
import app.ui.home.CalligrapherHeader
import app.ui.home.excludeItems
import app.ui.home.mergeUnique
import com.galterel.shufa.model.BaseViewModel
import com.galterel.shufa.ui.tool.JiziViewModel

/**
 * The entry key is the label passed to the header, and the value list is both the count shown and
 * the set of authors a tap adds or removes.
 */
class FilterAuthorItem(
    private val entry: Map.Entry<String, List<app.calligraphy.Calligrapher>>,
    private val model: BaseViewModel
) {
    @Composable
    fun LazyItemScope.invoke() {
        // The 8 dp start padding indents the whole group, and the two 10 dp spacers inside give it
        // equal space above and below.
        Column(
            Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            verticalSpacer(10.dp)

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                CalligrapherHeader(
                    entry.key,
                    entry.value.size
                )
                // The weighted spacer takes the leftover row width, so the two action labels sit
                // at the row's end.
                Spacer(Modifier.weight(1f))
                // Select-all / select-none only for groups with more than two entries
                if (entry.value.size > 2) {
                    Text(
                        modifier = clipRounded(3f, Modifier.wrapContentSize().clickable {
                            // The type check lets the compiler smart-cast model, which is what
                            // makes filterAuthors reachable; other BaseViewModel subclasses fall
                            // back to the page filter.
                            if (model is JiziViewModel) {
                                // A new list is assigned rather than the old one changed. Tapping
                                // again merges the same authors through mergeUnique.
                                model.filterAuthors.value =
                                    model.filterAuthors.value.mergeUnique(
                                        entry.value
                                    )
                            } else {
                                // This is a read-then-write through the holder's getter and
                                // setter, so the result depends on the page filter at the moment
                                // of the tap.
                                AppContextHolder.setPageFilterAuthors(
                                    AppContextHolder.getPageFilterAuthors()
                                        .mergeUnique(entry.value)
                                )
                            }
                        }).padding(horizontal = 2.dp, vertical = 2.dp),
                        text = LocaleText.localized("全选", "全選"),
                        color = MaterialTheme.colorScheme.getThirdBrand(),
                        fontSize = 12.sp,
                        style = AppTextStyles.actionText
                    )
                    horizontalSpacer(8.dp)
                    Text(
                        modifier = clipRounded(3f, Modifier.wrapContentSize().clickable {
                            // This mirrors the select-all branch but uses excludeItems, so only
                            // this group's authors are dropped from the JiziViewModel filter.
                            if (model is JiziViewModel) {
                                model.filterAuthors.value =
                                    model.filterAuthors.value.excludeItems(
                                        entry.value
                                    )
                            } else {
                                AppContextHolder.setPageFilterAuthors(
                                    AppContextHolder.getPageFilterAuthors().excludeItems(entry.value)
                                )
                            }
                        }).padding(horizontal = 2.dp, vertical = 2.dp),
                        text = LocaleText.localized("全不选", "全不選"),
                        color = MaterialTheme.colorScheme.getThirdBrand(),
                        fontSize = 12.sp,
                        style = AppTextStyles.actionText
                    )
                    // The trailing 10 dp keeps the second label away from the row's end edge.
                    horizontalSpacer(10.dp)
                }
            }
            verticalSpacer(10.dp)
        }
    }
}
