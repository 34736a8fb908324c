/*
 * Fills a row-shaped author filter button. A selected author gets a small check icon before the
 * name. The icon tint and the name color both switch on isSelected: surface when selected, primary
 * otherwise. Font weight depends only on the author's emphasized flag, whatever the selection
 * state.
 */
package app.ui.tool

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.Calligrapher
import app.resource.loadPainter
import com.galterel.shufa.R

/** 作者筛选按钮内容：选中时在名称前显示图标 */
class FilterAuthorButton(private val isSelected: Boolean, private val author: Calligrapher) : @Composable (RowScope) -> Unit {
  /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
  @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3)
  @Composable
  override fun invoke(scope: RowScope) {
    // Only the selected state adds the icon, so a selected button is 17dp wider than an unselected
    // one with the same name: 5dp end padding plus the 12dp icon.
    if (isSelected) {
      // The icon takes the same surface tint as the selected text, so icon and name share one
      // color. It has no content description.
      Icon(
        painter = loadPainter(R.drawable.ic_ok), contentDescription = null,
        modifier = Modifier.padding(end = 5.dp).size(12.dp),
        tint = MaterialTheme.colorScheme.surface,
      )
    }
    // Emphasized authors are drawn in Medium weight and all others in Normal, whether or not they
    // are selected. The text is 15sp and centered.
    Text(
      text = author.displayName(), modifier = Modifier.wrapContentWidth().wrapContentHeight(),
      color = if (isSelected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.primary, textAlign = TextAlign.Center,
      fontWeight = if (author.emphasized) FontWeight.Medium else FontWeight.Normal, fontSize = 15.sp
    )
  }
}
