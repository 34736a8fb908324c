package app.ui.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import app.locale.LocaleText

/** The feedback field's label, in the accent colour while the field has focus. */
@Composable
fun FeedbackLabelContent(focused: MutableState<Boolean>) {
    Text(
        LocaleText.pick("意见反馈", "意見反饋"),
        color = if (focused.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 12.sp
    )
}

/** The feedback field's placeholder, shown while nothing is typed. */
@Composable
fun HintTextContent(value: MutableState<String>) {
    if (value.value.isNotEmpty()) return
    Text(
        LocaleText.pick("请写下您的意见或建议", "請寫下您的意見或建議"),
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
        fontSize = 14.sp
    )
}
