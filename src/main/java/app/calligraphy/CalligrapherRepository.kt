package app.calligraphy

import androidx.room.Room
import androidx.room.RoomDatabase
import app.resource.DataInstaller
import appcontext.AppContextHolder
import com.galterel.shufa.data.LanrotiaDatabase
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.data.PrintFont
import core.BeitieDao
import java.io.File

/** The same repository under the names other callers use. */
typealias CalligraphyRepository = CalligrapherRepository
typealias LanrotiaRepository = CalligrapherRepository

/**
 * The one repository over galterel.db (LanrotiaDatabase: works, their page images, the single
 * characters cut from them, and the calligraphers). The database is the file the first-launch
 * install puts into DataInstaller.dataDir; Room copies it on first open. Calligraphers, authors,
 * print fonts and their groupings come from the merged lazy DataFactory; works are read once and
 * kept; singles and images are queried on each call.
 */
object CalligrapherRepository : LazyDatabaseHolder() {
    @JvmField
    val instance: CalligrapherRepository = this

    init {
        // Built (not opened) here, so that instance.database is set for the callers that read
        // the field directly.
        getDatabase()
    }

    override fun createDatabase(): RoomDatabase = Room.databaseBuilder(
        AppContextHolder.getContext(), LanrotiaDatabase::class.java, "galterel.db"
    ).createFromFile(File(DataInstaller.dataDir, "galterel.db")).allowMainThreadQueries().build()

    fun database(): RoomDatabase = getDatabase()

    @JvmStatic
    fun dao(): BeitieDao = getDatabase<LanrotiaDatabase>().lanrotiaDao()

    fun singleDao(): BeitieDao = dao()

    fun lanrotiaDao(): BeitieDao = dao()

    // ---- calligraphers (DataFactory 7: every Calligrapher row, four built-ins if the read fails)

    private val calligraphersLazy: Lazy<List<Calligrapher>> = lazy {
        @Suppress("UNCHECKED_CAST")
        DataFactory.lanrotiaWorks() as List<Calligrapher>
    }

    @JvmStatic
    fun getAll(): List<Calligrapher> = calligraphersLazy.value

    fun calligraphers(): List<Calligrapher> = getAll()

    fun all(): List<Calligrapher> = getAll()

    fun allCalligraphers(): List<Calligrapher> = getAll()

    fun getCalligraphers(): List<Calligrapher> = getAll()

    fun loadList(): List<Calligrapher> = getAll()

    // ---- authors (DataFactory 12: the distinct author names of the works, empty if the read
    // fails), as the calligraphers of those names

    private val authorsLazy: Lazy<List<Calligrapher>> = lazy {
        val names = DataFactory.lanrotiaAuthors() as List<*>
        names.mapNotNull { name -> getAll().firstOrNull { it.name == name } }
    }

    fun authors(): List<Calligrapher> = authorsLazy.value

    fun allAuthors(): List<Calligrapher> = authors()

    // ---- calligrapher groupings (DataFactory 6 by pinyin initial, 9 by dynasty, 10 名家 first)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val authorsByLetter: Lazy<LinkedHashMap<String, List<Calligrapher>>> =
        lazy { DataFactory.lanrotiaCharMap() as LinkedHashMap<String, List<Calligrapher>> }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val authorsByDynasty: Lazy<LinkedHashMap<String, List<Calligrapher>>> =
        lazy { DataFactory.charVariantMap() as LinkedHashMap<String, List<Calligrapher>> }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val famousAuthors: Lazy<LinkedHashMap<String, List<Calligrapher>>> =
        lazy { DataFactory.simplifiedVariantMap() as LinkedHashMap<String, List<Calligrapher>> }

    /** The two author groupings the author pages warm up (AuthorViewModel): by initial, by dynasty. */
    @JvmField
    val primaryMap = authorsByLetter

    @JvmField
    val secondaryMap = authorsByDynasty

    // ---- print fonts (DataFactory 11: the six calligraphy fonts; 8: the plain print font)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val printFonts: Lazy<List<PrintFont>> = lazy { DataFactory.printFonts() as List<PrintFont> }

    @JvmField
    val printFontDefault: Lazy<PrintFont> = lazy { DataFactory.printBoldFont() as PrintFont }

    /** The print font single characters fall back to (印刷体). */
    @JvmField
    val printFont = printFontDefault

    /** The loaded fonts kept by the repository. */
    @JvmField
    val fontCache = printFonts

    // ---- works

    private val worksLazy: Lazy<List<LanrotiaWork>> = lazy { dao().getWorks() }

    private val worksById: Lazy<Map<Int, LanrotiaWork>> = lazy { worksLazy.value.associateBy { it.id } }

    @JvmStatic
    fun allWorks(): List<LanrotiaWork> = worksLazy.value

    fun works(): List<LanrotiaWork> = allWorks()

    fun getWorks(): List<LanrotiaWork> = allWorks()

    /** The work with this id, or null when galterel.db has none. */
    @JvmStatic
    fun getWork(id: Int): LanrotiaWork? = worksById.value[id]

    fun getWorkById(id: Int): LanrotiaWork? = getWork(id)

    // ---- page images

    /** The page images of a work, in the order the DAO returns them. */
    fun getImagesOf(workId: Int): List<LanrotiaImage> = dao().getImages(workId)

    fun imagesOfWork(workId: Int): List<LanrotiaImage> = getImagesOf(workId)

    // ---- singles

    /** The singles cut from one page image. */
    fun singlesOfImage(imageId: Int): List<LanrotiaSingle> = dao().getSinglesOfImage(imageId)

    /** Every single of this character, from every work (no broken-level filter here). */
    @JvmStatic
    fun singlesFor(c: Char): ArrayList<LanrotiaSingle> = ArrayList(dao().getSinglesByChar(c.toString()))

    fun singlesOf(c: Char): ArrayList<LanrotiaSingle> = singlesFor(c)

    fun singlesByChar(c: Char): ArrayList<LanrotiaSingle> = singlesFor(c)

    /** Singles whose character holds c as its radical or one of its components. */
    fun singlesByComponent(c: Char): ArrayList<LanrotiaSingle> = ArrayList(dao().getSinglesByComponent(c.toString()))
}

/** CalligraphyTextUtils.getWorkOfSingle in the top-level form Kotlin callers import. */
fun getWorkOfSingle(single: LanrotiaSingle): LanrotiaWork = CalligraphyTextUtils.getWorkOfSingle(single)

/** The extension form, single.getWorkOfSingle(). */
@JvmName("workOfSingle")
fun LanrotiaSingle.getWorkOfSingle(): LanrotiaWork = CalligraphyTextUtils.getWorkOfSingle(this)

/** CalligraphyTextUtils.getWorkOfImage in the top-level form Kotlin callers import. */
fun getWorkOfImage(image: LanrotiaImage): LanrotiaWork = CalligraphyTextUtils.getWorkOfImage(image)
