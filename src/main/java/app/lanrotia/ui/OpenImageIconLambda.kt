/*
 * Renders the open-image entry: the outlined image icon, a label that LocaleText picks from two
 * forms, and theme color 0.
 */
package app.lanrotia.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Image
import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.locale.LocaleText
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.util2.StateUtils

/**
 * As an object, it has a single shared instance and holds no state.
 */
internal object OpenImageIconLambda {
    @Composable
    operator fun invoke() {
        StateUtils.render(
            rememberVectorPainter(Icons.Outlined.Image),
            LocaleText.pick("打开图片", "打開圖片"),
            AppColors.themeColor(0)
        )
    }
}
