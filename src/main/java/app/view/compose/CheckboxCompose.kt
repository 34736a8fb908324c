package app.view.compose

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Kotlin form of CheckboxWrapper.MifuCheckbox: the app's checkbox. */
@Composable
fun CheckboxWrapper(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
    Checkbox(checked, onCheckedChange, modifier, enabled)

/** The checkbox colors of CheckboxWrapper.MifuCheckbox: checked in the theme's primary, the rest defaults. */
@Composable
fun primaryCheckboxColors(): androidx.compose.material3.CheckboxColors =
    androidx.compose.material3.CheckboxDefaults.colors(checkedColor = androidx.compose.material3.MaterialTheme.colorScheme.primary)
