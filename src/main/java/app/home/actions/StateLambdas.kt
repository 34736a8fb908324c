package app.home.actions

import androidx.compose.material3.DrawerValue

/** Shared state-change callbacks. */
object StateLambdas {
    /** Drawer state changes are always allowed (the article page's section drawer). */
    @JvmField
    val confirmStateChange: (DrawerValue) -> Boolean = { true }
}
