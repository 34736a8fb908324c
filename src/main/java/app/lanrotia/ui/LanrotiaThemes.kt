package app.lanrotia.ui

import app.theme.AppColors
import app.theme.ThemeStyle

/** The bar colours of the works pages: the work viewer's bars sit on the dark ground of its pages. */
object LanrotiaThemes {
    val workColorGroups = ThemeStyle(
        topColor = { AppColors.charRowBackground },
        bottomColor = { AppColors.charRowBackground },
    )
}
