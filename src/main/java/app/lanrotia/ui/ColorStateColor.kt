package app.lanrotia.ui

/** The current colour of a press-colour state, as packed Color bits (ColorFilters.tint takes them). */
val ColorState.color: Long get() = getColor()
