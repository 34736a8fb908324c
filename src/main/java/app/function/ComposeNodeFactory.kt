package app.function

/** A no-argument callback that yields a value. */
typealias ComposeNodeFactory = () -> Any
