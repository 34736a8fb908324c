/*
 * Fills one lazy-list row with wrapping YitiziItems, one per zfArray entry, spaced 2 dp across and
 * 1 dp down, using the activity's model for the lookup.
 */
package app.ui.tool

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.view.compose.AutoLayout as AutoLayoutHelper
import com.galterel.shufa.data.JianhuaziCollection
import com.galterel.shufa.ui.tool.YitiziActivity

@Composable
fun LazyItemScope.YitiziTableItem(
    collection: JianhuaziCollection,
    activity: YitiziActivity
) {
    AutoLayoutHelper.autoLayout(
        modifier = Modifier.padding(horizontal = 15.dp),
        verticalSpace = 1.dp,
        horizontalSpace = 2.dp,
    ){
        // If the bigram is absent from chineseIndexmap, each item shows charArray at its index,
        // otherwise the inst entry; whichever array is read must be at least as long as zfArray.
        val haspic = activity.model.chineseIndexmap[collection.chineseBigram] == null
        val inst = collection.inst.inst
        val bigram = collection.joinH2V
        collection.zfArray.forEachIndexed { index, _ ->
            val yitiziText = if (haspic) collection.charArray[index] else inst[index].toString()
            YitiziItem(yitiziText, collection.bigramCharArray, bigram, activity)
        }
    }
}
