/*
 * Placeholder text for the search field, shown in simplified or traditional Chinese through
 * LocaleText. It is dimmed to 40% alpha when the flag is false and 30% when true.
 */
package app.lanrotia.ui

import androidx.compose.material3.Text
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp
import app.locale.LocaleText

object SearchHintText {
    @Composable
    operator fun invoke(booleanValue: Boolean) {
        Text(
            text = LocaleText.pick("输入关键字搜索碑帖和书法家", "輸入關鍵字搜索碑帖和書法家"),
            color = LocalTextStyle.current.color.copy(alpha = if (!booleanValue) 0.4f else 0.3f),
            fontSize = 14.5.sp,
            fontStyle = FontStyle.Normal
        )
    }
}
