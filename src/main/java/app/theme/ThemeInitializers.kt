package app.theme

/**
 * Initializers of activities' lazily built values.
 */
object ThemeInitializers {
    /**
     * SingleActivity's argument map (built on first read, by SingleActivityLoader before it
     * switches to the main thread).
     */
    @JvmField
    val singleActivityResource: () -> HashMap<String, Any?> = { HashMap() }
}
