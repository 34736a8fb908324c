package app.ui.components

/** How the author cards of a list look: with the avatar above the name, or the name only. */
enum class AuthorCardStyle {
    Avatar,
    NameOnly,
}
