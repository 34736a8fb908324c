/*
 * Lists the sort options, each with a drawable icon and a label picked per locale.
 */
package app.lanrotia.ui

import app.locale.LocaleText
import com.galterel.shufa.R

enum class SortOrder(private val chs: String, private val cht: String = chs, val icon: Int) {

    Author("书法家排序", "書法家排序", R.drawable.ic_baseline_local_library_24),
    /**
     * Az gives one label, so cht defaults to it.
     */
    Az("拼音排序",
        icon = R.drawable.ic_baseline_sort_24
    );

    val chinese: String
        get() = LocaleText.choose(chs, cht)

    /**
     * For example, "书法家排序" becomes "书法家".
     */
    val shortChinese: String get() = chinese.replace("排序", "")
}
