/*
 * Fills one lazy-list row with wrapping JhzItems, one per zfArray character, spaced 2 dp across
 * and 1 dp down.
 */
package app.ui.tool

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.view.compose.AutoLayout as AutoLayoutHelper
import com.galterel.shufa.data.JianhuaziCollection
import com.galterel.shufa.ui.tool.JhzViewModel

@Composable
fun LazyItemScope.JianhuaziTableItem(
    collection: JianhuaziCollection,
    model: JhzViewModel
) {
    AutoLayoutHelper.autoLayout(
        modifier = Modifier.padding(horizontal = 15.dp),
        verticalSpace = 1.dp,
        horizontalSpace = 2.dp,
    ){
        // If the bigram is absent from chineseIndexmap, each item shows its own character;
        // otherwise it shows the inst entry at that index, so inst must then be at least as long
        // as zfArray.
        val haspic = model.chineseIndexmap[collection.chineseBigram] == null
        val inst = collection.inst.inst
        val bigram = collection.joinH2V

        collection.zfArray.forEachIndexed { index, char ->
            val yitiziText = if (haspic) char else inst[index].toString()
            JhzItems(char, yitiziText, bigram, model)
        }
    }
}
