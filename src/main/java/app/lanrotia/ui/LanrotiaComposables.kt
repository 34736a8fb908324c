package app.lanrotia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The screen colour providers GalterelTheme takes for the works-tab activities (see ComposableLambda2). */
object LanrotiaComposables {
    @JvmField val workIntroTopBar: @Composable () -> Color? = { ComposableLambda2.workIntroContainerColor.containerColor() }
    @JvmField val singleBottomBar: @Composable () -> Color = { ComposableLambda2.singleBottomBarColor.surfaceColor() }
    @JvmField val singleNavigationBar: @Composable () -> Color = { ComposableLambda2.singleNavigationBarColor.surfaceColor() }
}
