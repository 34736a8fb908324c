package app.calligraphy

/** What a browsed or found entry points at: a calligrapher, a work (碑帖) or a single character. */
enum class BrowseMode { Author, Lanrotia, Single }
