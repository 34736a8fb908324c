package lanrotia

/** The repository over galterel.db, under the name the jizi activity uses. */
typealias LanrotiaRepository = app.calligraphy.CalligrapherRepository
