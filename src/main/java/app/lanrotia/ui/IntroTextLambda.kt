/*
 * Shows a Calligrapher's introduction as padded text, picking one of its two intro strings through
 * LocaleText.localized.
 */
package app.lanrotia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.Calligrapher
import app.locale.LocaleText
import app.theme.AppTextStyles

class IntroTextLambda(
    private val item: Calligrapher
) {

    @Composable
    operator fun invoke() {
        // The explicit 15 sp fontSize overrides any size set in AppTextStyles.intro.
        Text(
            LocaleText.localized(item.introChs, item.introCht),
            Modifier.padding(10.dp),
            fontSize = 15.sp,
            style = AppTextStyles.intro
        )
    }
}
