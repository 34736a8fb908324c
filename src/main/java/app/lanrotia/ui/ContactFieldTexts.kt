package app.lanrotia.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import app.locale.LocaleText

/** The contact field's label, in the accent colour while the field has focus. */
@Composable
fun ContactLabelContent(focused: MutableState<Boolean>) {
    Text(
        LocaleText.pick("选填", "選填"),
        color = if (focused.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 12.sp
    )
}

/** The contact field's placeholder, shown while nothing is typed. */
@Composable
fun ContactHintContent(value: MutableState<String>) {
    if (value.value.isNotEmpty()) return
    Text(
        LocaleText.pick("微信/QQ/手机/邮箱", "微信/QQ/手機/郵箱"),
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
        fontSize = 14.sp
    )
}
