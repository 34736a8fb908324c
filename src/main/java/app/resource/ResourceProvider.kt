/*
 * Supplies app-wide values on demand. Each companion constant wraps one id, and invoking it runs
 * the branch of invoke for that id. That branch either builds the value inline or hands off to a
 * typed helper that switches on the same id again. The values are character variant tables merged
 * from raw JSON resources, Chinese numerals and punctuation sets, an image directory, Retrofit API
 * clients, raw text and string maps, a tablet check and date formats. The helpers are public but
 * branch only on their own ids, so any other id falls to their final branch.
 */
package app.resource

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.WindowManager
import app.resource.ContentApi as StorageApi
import appcontext.AppContextHolder as AppContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import app.resource.GalterelApi as ApiService
import kotlin.math.pow
import kotlin.math.sqrt
import app.util.readRawResource
import app.calligraphy.AppSettings
import app.locale.LocaleText

/** Lazily computed lookup tables, formats, directories and API clients, selected by id. */
class ResourceProvider(private val id: Int) : () -> Any {
    /**
     * Each call builds a fresh value, and nothing here caches it. Paired ids such as 2 and 3 share
     * one helper, so the helper's own branch decides which value is returned.
     */
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                // Maps every character to the set of its variant characters.
                val map = HashMap<Char, Set<Char>>()
                // Both raw resources are read in this order and merged into one map, so a
                // character listed in the second inherits the variants already gathered for it
                // from the first.
                val resIds = arrayOf(2131689486, 2131689480)
                for (resId in resIds) {
                    val context = AppContext.get()
                    var json = ""
                    // Read errors are swallowed so that one unreadable resource does not stop the
                    // other from loading.
                    try {
                        val stream = context.resources.openRawResource(resId)
                        json = stream.bufferedReader().use { it.readText() }
                    } catch (e: Exception) {
                    }
                    // The JSON object is taken as keys mapped to strings in which every character
                    // is a variant of the key's first character.
                    val rawMap = (com.alibaba.fastjson2.JSON.parseObject(json, HashMap::class.java) ?: HashMap<Any, Any>()) as HashMap<*, *>
                    for (key in rawMap.keys) {
                        val mainChar = key.toString().first()
                        val variants = rawMap[key].toString()
                        val set = HashSet<Char>()
                        // Seeding the set from the existing entry keeps earlier variants when a
                        // key repeats across resources.
                        map[mainChar]?.let { set.addAll(it) }
                        for (i in variants.indices) {
                            set.add(variants[i])
                        }
                        // The merged set, without the key itself, is also stored in
                        // ChineseVariants.variantGroups under that key.
                        ChineseVariants.variantGroups.put(mainChar, set)
                        val group = HashSet<Char>()
                        group.addAll(set)
                        group.add(mainChar)
                        // Every member of the group gets all the other members as its variants,
                        // replacing any earlier entry. For example, key 'a' with variants "bc"
                        // yields a→{b,c}, b→{a,c} and c→{a,b}.
                        for (member in group) {
                            val others = HashSet(group)
                            others.remove(member)
                            map[member] = others
                        }
                    }
                }
                map
            }
            1 -> createCharList()
            2 -> createCharMap()
            3 -> createCharMap()
            4 -> createPunctuation()
            5 -> createPunctuation()
            6 -> createCharList()
            7 -> createList()
            8 -> createCharList()
            9 -> createList()
            // Creates the image directory under the app's files directory when it is absent, and
            // returns it either way.
            10 -> {
                val filesDir = AppContext.get().filesDir
                val directory = File(filesDir, "lanrotia_images")
                if (!directory.exists()) {
                    directory.mkdir()
                }
                directory
            }
            // Builds a Retrofit client for ContentApi with a plain OkHttp client and a lenient
            // Gson converter, so replies that are slightly malformed JSON still parse. The base
            // URL passes through ServerAddress.url.
            11 -> {
                val builder = retrofit2.Retrofit.Builder()
                builder.client(okhttp3.OkHttpClient())
                builder.baseUrl(ServerAddress.url("https://storage-account.example"))
                val gsonBuilder = com.google.gson.GsonBuilder()
                gsonBuilder.setLenient()
                val gson = gsonBuilder.create()
                val converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson)
                builder.addConverterFactory(converterFactory)
                builder.build().create(StorageApi::class.java) as StorageApi
            }
            12 -> createApi()
            13 -> createApi()
            14 -> getStringResource()
            15 -> getStringResource()
            16 -> getResourceMap()
            17 -> getResourceMap()
            18 -> isTablet()
            19 -> isTablet()
            20 -> createDateFormat()
            21 -> createDateFormat()
            22 -> createDateFormat()
            23 -> createDateFormat()
            24 -> createDateFormat()
            25 -> createDateFormat()
            26 -> createDateFormat()
            else -> Unit
        }
    }

    /**
     * Ids 12 and 13 build the same lenient-Gson Retrofit setup for GalterelApi and differ only in
     * the base URL given to ServerAddress.url. Id 12 has its own branch, and every other id takes
     * the second.
     */
    fun createApi(): ApiService {
        return when (id) {
            12 -> {
                val builder = retrofit2.Retrofit.Builder()
                builder.client(okhttp3.OkHttpClient())
                builder.baseUrl(ServerAddress.url("http://www.calligraphy-site.example"))
                val gsonBuilder = com.google.gson.GsonBuilder()
                gsonBuilder.setLenient()
                val gson = gsonBuilder.create()
                val converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson)
                builder.addConverterFactory(converterFactory)
                builder.build().create(ApiService::class.java) as ApiService
            }
            else -> {
                val builder = retrofit2.Retrofit.Builder()
                builder.client(okhttp3.OkHttpClient())
                builder.baseUrl(ServerAddress.url("https://api-backend.example"))
                val gsonBuilder = com.google.gson.GsonBuilder()
                gsonBuilder.setLenient()
                val gson = gsonBuilder.create()
                val converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson)
                builder.addConverterFactory(converterFactory)
                builder.build().create(ApiService::class.java) as ApiService
            }
        }
    }

    fun createCharList(): ArrayList<Char> {
        return when (id) {
            // Holds the numerals one to ten in order, so index n holds the numeral for n+1.
            1 -> arrayListOf('一', '二', '三', '四', '五', '六', '七', '八', '九', '十')
            // Holds every mark from Punctuation.bracketMarks, followed by five extra closers and
            // semicolons.
            6 -> ArrayList<Char>().apply {
                            addAll((Punctuation.bracketMarks.value as CharArray).toList())
                            add('」')
                            add('』')
                            add('〗')
                            add('；')
                            add(';')
                        }
            else -> ArrayList<Char>().apply {
                            // Used by id 8 and every other id: Punctuation.sentenceEnders plus
                            // both line-break characters.
                            addAll(Punctuation.sentenceEnders.value as List<Char>)
                            add('\n')
                            add('\r')
                        }
        }
    }

    /**
     * For id 2, keys are place values in descending order, which LinkedHashMap preserves for
     * callers iterating from largest to smallest. The ten-thousand character is chosen from the
     * Chinese version setting at the moment the map is built. Id 3 and every other id get the same
     * four character pairs.
     */
    fun createCharMap(): LinkedHashMap<Any, Any> {
        return when (id) {
            2 -> LinkedHashMap<Any, Any>().apply {
                            put(10000, AppSettings.getChineseVersion().getValue('万', '萬'))
                            put(1000, '千')
                            put(100, '百')
                            put(10, '十')
                        }
            3 -> LinkedHashMap<Any, Any>().apply {
                            put('一', '\u9fbb')
                            put('\u3400', '\u4db5')
                            put('豈', '\ufaff')
                            put('\ue815', '\ue864')
                        }
            else -> LinkedHashMap<Any, Any>().apply {
                            put('一', '\u9fbb')
                            put('\u3400', '\u4db5')
                            put('豈', '\ufaff')
                            put('\ue815', '\ue864')
                        }
        }
    }

    /**
     * Id 4 gives sentence-ending marks in full-width and ASCII forms, plus line breaks and colons.
     * Id 5 and every other id give paired quote and bracket marks.
     */
    fun createPunctuation(): CharArray {
        return when (id) {
            4 -> charArrayOf('。', '.', '？', '?', '！', '!', '\n', '\r', ':', '：')
            5 -> charArrayOf('《', '》', '」', '「', '『', '』', '【', '】', '〗', '〖', '[', ']')
            else -> charArrayOf('《', '》', '」', '「', '『', '』', '【', '】', '〗', '〖', '[', ']')
        }
    }

    /**
     * Id 18 measures the physical diagonal. Id 19 and every other id ask the configuration whether
     * the screen layout is large or bigger.
     */
    fun isTablet(): Boolean {
        return when (id) {
            18 -> run {
                // Screen diagonal of at least seven inches.
                val context = AppContext.get()
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay?.getMetrics(displayMetrics)
                // Pixels divided by dots per inch give inches per axis. For example, 1080×1920 at
                // 400 dpi is 2.7×4.8 inches, a diagonal of about 5.5 inches, so the result is
                // false.
                val screenWidthInches = displayMetrics.widthPixels.toDouble() / displayMetrics.xdpi
                val screenHeightInches = displayMetrics.heightPixels.toDouble() / displayMetrics.ydpi
                sqrt(
                    (screenWidthInches.pow(2.0) + screenHeightInches.pow(2.0))
                ) >= 7.0
            }
            else -> (AppContext.get().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }
    }

    /**
     * Reads one of two raw text resources whole and trims the surrounding whitespace. Id 15 and
     * every other id share the second resource.
     */
    fun getStringResource(): String {
        return when (id) {
            14 -> readRawResource(2131689476, AppContext.get()).trim()
            15 -> readRawResource(2131689479, AppContext.get()).trim()
            else -> readRawResource(2131689479, AppContext.get()).trim()
        }
    }

    fun createList(): List<Any> {
        return when (id) {
            // Holds sentence and clause punctuation, boxed into a List.
            7 -> charArrayOf(
                '。', '.', '，', ',', '；', ';',
                '？', '?', '！', '!', '：', ':',
                '《', '》', '•', '·'
            ).toList()
            else -> {
                // Builds the cache, code cache, image and character directories. Invoking
                // LANROTIA_IMAGE_DIR here creates the image directory when it is missing, while
                // the chars directory is only named here, not created.
                val context = AppContext.get()
                listOf(
                    context.cacheDir,
                    context.codeCacheDir,
                    LANROTIA_IMAGE_DIR.invoke() as File,
                    File(context.filesDir, "chars")
                )
            }
        }
    }

    /**
     * Loads a string map from one of two resources through ResourceStrings. Id 17 and every other
     * id use the second resource.
     */
    fun getResourceMap(): Map<*, *> {
        return when (id) {
            16 -> ResourceStrings.loadStringResources(2131689481)
            17 -> ResourceStrings.loadStringResources(2131689482)
            else -> ResourceStrings.loadStringResources(2131689482)
        }
    }

    /**
     * Every pattern takes the device's default locale at construction. SimpleDateFormat instances
     * are mutable, and each invoke returns a new one.
     */
    fun createDateFormat(): SimpleDateFormat {
        return when (id) {
            // The hour marker is chosen by script through LocaleText.pick.
            20 -> SimpleDateFormat("yyyy/MM/dd HH" + LocaleText.pick("时", "時") + "mm分", Locale.getDefault())
            21 -> SimpleDateFormat("HH:mm", Locale.getDefault())
            22 -> SimpleDateFormat("M月d日", Locale.getDefault())
            23 -> SimpleDateFormat("M月d日 HH:mm", Locale.getDefault())
            24 -> SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
            25 -> SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            else -> SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
        }
    }

    companion object {
        @JvmField val SIMILAR_CHAR_MAP = ResourceProvider(0)
        @JvmField val CHINESE_DIGITS = ResourceProvider(1)
        @JvmField val CHINESE_UNITS = ResourceProvider(2)
        @JvmField val CHAR_RANGES = ResourceProvider(3)
        @JvmField val SENTENCE_PUNCTUATION = ResourceProvider(4)
        @JvmField val QUOTE_PUNCTUATION = ResourceProvider(5)
        @JvmField val CLOSING_PUNCTUATION = ResourceProvider(6)
        @JvmField val PUNCTUATION_LIST = ResourceProvider(7)
        @JvmField val CHINESE_CLOSERS = ResourceProvider(8)
        @JvmField val SEARCH_CHARS = ResourceProvider(9)
        val LANROTIA_IMAGE_DIR = ResourceProvider(10)
        @JvmField val AZURE_API_CLIENT = ResourceProvider(11)
        @JvmField val WEB_API_CLIENT = ResourceProvider(12)
        @JvmField val DEFAULT_API_CLIENT = ResourceProvider(13)
        @JvmField val TEXT_PROVIDER_A = ResourceProvider(14)
        @JvmField val TEXT_PROVIDER_B = ResourceProvider(15)
        @JvmField val ASSET_MAP = ResourceProvider(16)
        @JvmField val ASSET_MAP_ALT = ResourceProvider(17)
        @JvmField val TABLET_CHECK = ResourceProvider(18)
        @JvmField val TABLET_CHECK_ALT = ResourceProvider(19)
        @JvmField val DATE_TIME_MARKED_FORMAT = ResourceProvider(20)
        @JvmField val TIME_FORMAT = ResourceProvider(21)
        @JvmField val MONTH_DAY_FORMAT = ResourceProvider(22)
        @JvmField val MONTH_DAY_TIME_FORMAT = ResourceProvider(23)
        @JvmField val DATE_TIME_SECONDS_FORMAT = ResourceProvider(24)
        @JvmField val DATE_TIME_FORMAT = ResourceProvider(25)
        @JvmField val YEAR_MONTH_DAY_FORMAT = ResourceProvider(26)
        val DATE_FORMAT_DEFAULT = ResourceProvider(27)
    }
}
