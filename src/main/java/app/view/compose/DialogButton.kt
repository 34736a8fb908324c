package app.view.compose

/** Position of a button in the app dialog's button row; decides which corners are rounded. */
enum class DialogButton {
    Left,
    Right,
    Middle,
    Single,
}
