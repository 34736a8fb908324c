/*
 * Draws one row of a lazy list of Chinese versions from its list index. The row shows the
 * version's name and a check icon when that version equals the shared selectedVersion state. A
 * divider follows every row except the last. Clicks go through an ActionLambda that holds both the
 * row's version and selectedVersion. Because selectedVersion is a MutableState that is read during
 * composition, a change to it recomposes the rows and moves the check mark.
 */
package app.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galterel.shufa.model.ChineseVersion
import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.ColorFilters
import app.ui.ActionLambda

/**
 * 语言选项内容组件
 */
class LanguageItemContent(val versions: List<ChineseVersion>, val selectedVersion: MutableState<ChineseVersion?>) : @Composable (LazyItemScope, Int) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3, p4)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index comes from the lazy list and must be below versions.size, or this lookup throws.
        val languageItem = versions[index]
        // height and background come before clickable, so the background and the click area both
        // span the full 50dp row.
        val color1 = Modifier.height(50.dp).fillMaxWidth().background(MaterialTheme.colorScheme.background)
        // 点击回调按语言项缓存
        val onClick = remember(languageItem) { ActionLambda(13, languageItem, selectedVersion) }
        // Padding is added after clickable, so it insets only the name and check mark by 15dp and
        // leaves the touch area full width.
        val color2 = color1.clickable(onClick = onClick).padding(horizontal = 15.dp)

        // 语言项
        Row(color2, Arrangement.Start, Alignment.CenterVertically) {

            // 语言名称
            Text(languageItem.chinese, Modifier.weight(1f), fontSize = AppTextStyles.textSize)

            // 选中标记
            if (selectedVersion.value == languageItem) Image(Icons.Rounded.Check, null, Modifier.size(24.dp), colorFilter = ColorFilters.tint(AppColors.primary()))
        }

        // 分隔线
        if (index != versions.lastIndex) settingDivider(15.dp)
    }
}
