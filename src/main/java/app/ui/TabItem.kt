package app.ui

/**
 * One bottom tab of MainActivity: its title (which is also its navigation route and label), the
 * drawable ids of its normal and selected icon, the icon size in dp and the icon padding in dp when
 * selected (paddingTop) and when not (paddingBottom).
 */
class TabItem(
    val title: String,
    val icon: Int,
    val selectedIcon: Int,
    val iconSize: Float = 30.0f,
    val paddingTop: Float = 0.0f,
    val paddingBottom: Float = 0.0f,
    val rotation: Float = 0.0f,
) {
    val route: String get() = title
    val label: String get() = title
    val unselectedIcon: Int get() = icon
    val selectedPadding: Float get() = paddingTop
    val unselectedPadding: Float get() = paddingBottom
}

typealias TabInfo = TabItem
