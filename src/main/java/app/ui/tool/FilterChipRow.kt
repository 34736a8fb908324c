/*
 * Emits three filter chips one after another, driven by the view model's selectedAuthors list.
 * Chip i shows the label of the i-th selected author, or JiziActivity.getPanelTitle when that slot
 * is empty. Active chips get a color from AppColors.colorForIndex(i) and the click action
 * VipGuardAction(icon, activity, i). Chips 1 and 2 also carry a trailing icon.
 */
package app.ui.tool

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.loadPainter
import app.theme.AppColors
import app.theme.AppTextStyles
import com.galterel.shufa.R
import com.galterel.shufa.ui.tool.JiziActivity

/** 三个筛选 Chip */
internal class FilterChipRow(private val activity: JiziActivity) : @Composable () -> Unit {
  /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
  @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
  @Composable
  override fun invoke() {
    for (i in 0..2) {
      val vm = activity.viewModel
      val qs = vm.selectedAuthors.value
      // c is null when fewer than i+1 authors are selected. With one author selected, chips 1 and
      // 2 both fall back to panel titles.
      val c = if (qs.size>i) qs[i] else null
      val bg   = AppColors.colorForIndex(i)
      val t    = 14.sp
      // This flag both shows the trailing icon and becomes VipGuardAction's first argument: false
      // for chip 0, true for chips 1 and 2.
      val icon = i > 0
      // The strict i > qs.size keeps the first empty slot active. With one author selected, chip 1
      // stays colored and clickable and only chip 2 is greyed. With none selected, chips 1 and 2
      // are greyed.
      Row(
        modifier = Modifier
          .wrapContentWidth()
          .clip(RoundedCornerShape(5.dp))
          .let {
            // 超出已选数量后面的位置置灰且不可点击
            if (i > qs.size) it.background(MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f))
            else it.background(bg).clickable(onClick = VipGuardAction(icon, activity, i))
          }
          .padding(horizontal = 6.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The font size is t minus one, so 13sp here. This overrides the size in the label style.
        Text(c?.label() ?: JiziActivity.getPanelTitle(activity, i), style = AppTextStyles.label, fontSize = (t.value - 1).sp, color = Color.White)
        if (icon) {
          Icon(painter = loadPainter(R.drawable.icon_8), contentDescription = null,
            modifier = Modifier.padding(start = 2.dp).size(15.dp),
            tint = Color.White)
        }
      }
    }
  }
}
