package app.lanrotia.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Image
import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.locale.LocaleText
import app.ui.icons.rememberPainter
import app.util2.StateUtils

internal object OpenImageIconLambda {
    @Composable
    operator fun invoke() {
        StateUtils.render(
            rememberPainter(Icons.Outlined.Image),
            LocaleText.pick("打开图片", "打開圖片"),
            AppColors.themeColor(0)
        )
    }
}
