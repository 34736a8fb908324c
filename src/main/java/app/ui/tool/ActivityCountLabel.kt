/*
 * Shows how many results the activity's view model holds, as a small colored label in a row. While
 * the result list is empty, it shows nothing.
 */
package app.ui.tool

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTextStyles
import app.theme.secondBrand
import com.galterel.shufa.ui.tool.JiziActivity

/** 字数标签：仅当有结果时显示 */
internal class ActivityCountLabel(private val activity: JiziActivity) : @Composable () -> Unit {
  /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
  @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2)
  @Composable
  override fun invoke() {
    val vm = activity.viewModel
    // The count is read from results.value on every invoke, so the label shows the list's size at
    // the moment it is composed.
    val count = vm.results.value.size
    // Zero results emit no Row at all, which leaves the caller's slot empty. Three results render
    // the text "3字".
    if (count > 0) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        // The 10dp end padding sits after the text, putting space between the label and the
        // trailing edge of its slot.
        Text(
          text = "${count}字", style = AppTextStyles.label,
          modifier = Modifier.padding(end = 10.dp),
          fontSize = 13.sp,
          color = MaterialTheme.colorScheme.secondBrand,
        )
      }
    }
  }
}
