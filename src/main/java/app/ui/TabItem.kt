package app.ui

/**
 * One bottom tab of MainActivity: its title (also its label), its navigation route (from its icon,
 * so it stays the same when the language changes and a restored back stack still finds it), the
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
    val route: String get() = "tab$icon"
    val label: String get() = title
    val unselectedIcon: Int get() = icon
    val selectedPadding: Float get() = paddingTop
    val unselectedPadding: Float get() = paddingBottom
}

typealias TabInfo = TabItem
