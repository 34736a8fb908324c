/*
 * Maps a fixed integer index to a value built on demand: Room databases and a DAO, parsed
 * dictionary JSON, lookup maps, fixed lists, Room-backed LiveData, a date formatter or an MMKV
 * store. Each companion field wraps one index, and invoking it runs invoke. invoke dispatches on
 * the index to a loader method, and that loader switches on the same index again, so a new index
 * must be handled in both places. Nothing is cached here, so each invocation builds a new value.
 */
package app.calligraphy

import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import app.ui.home.groupByDynasty
import app.ui.home.groupByFamous
import app.ui.home.groupByInitial
import app.ui.home.createUnknownCalligrapher as newCalligrapher
import app.calligraphy.UsageLimit as StrokeCount
import app.calligraphy.CalligraphyScript as ScriptType
import appcontext.AppContextHolder
import app.resource.DataInstaller
import app.room.CollectionQueryCallable
import app.calligraphy.GuhanyuZiMeaningConverter as GuhanyuTypeConverter
import app.calligraphy.HistoryLogQuery as HistoryLogCallable
import app.util.codec.JsonPathHelpers
import app.calligraphy.WorkIdMapper as WorkKeySelector
import app.ui.tool.ListPair
import com.galterel.shufa.data.GuhanyuDatabase
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.data.JianhuaziTable
import com.galterel.shufa.data.JianhuaziType
import com.galterel.shufa.data.KangxiDatabase
import com.galterel.shufa.data.PrintFont
import com.galterel.shufa.data.SimplifiedChineseItem
import com.tencent.mmkv.MMKV
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

// 按序号提供各类延迟加载的数据
class DataFactory(private val index: Int) : () -> Any {
    /**
     * Several indices share a loader, and that loader's own when picks the concrete value. Any
     * index not listed, including 28 (mmkvStore), reaches the else branch.
     */
    override fun invoke(): Any {
        return when (index) {
            // 康熙字典数据库
            27 -> Room.databaseBuilder(
                AppContextHolder.getContext(), KangxiDatabase::class.java, "kxzd.db"
            ).allowMainThreadQueries().createFromFile(File(DataInstaller.dictDir,"kxzd.db")).build()

            //异体字映射表
            26 -> loadMap()

            //异体字表
            25 -> {
                // Unlike index 21, nothing here catches a read, parse or cast failure, so the
                // exception reaches the caller.
                val yitizi = JsonPathHelpers.parseObject(JianhuaziTable::class.java, DataInstaller.readDictFile(AppContextHolder.getContext(), "yitizi.json")) as JianhuaziTable
                yitizi.updateType(JianhuaziType.Yitizi)
                yitizi
            }

            //通行字列表
            24 -> loadList()

            // 简化字索引
            23->loadList()

            // 简化字分类标签
            22 -> loadList()

            // 简化字映射表
            20 -> loadMap()

            // 简化字表
            21 -> loadItems()

            // 合并字列表
            19 -> loadList()

            // 古汉语数据库
            18 -> Room.databaseBuilder(
                AppContextHolder.getContext(),
                GuhanyuDatabase::class.java,
                "ghy.db"
            ).addTypeConverter(GuhanyuTypeConverter())
                .createFromFile(File(DataInstaller.dictDir,"ghy.db")).build()

            17->loadMap()

            // 日期格式化器
            16 -> SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

            // 汉字数据访问
            15 -> (DaoBase.chineseCharSource.value as com.galterel.shufa.data.ChineseCharRoomDatabase).chineseCharDao()

            // 书体列表
            14-> loadItems()

            13 -> loadMap()

            12 -> loadItems()

            // 书法字体
            11-> loadItems()

            10 -> loadGroupMap()

            9 -> loadGroupMap()

            // 印刷体
            8-> PrintFont("印刷体", "印刷體", 0f, "", ScriptType.Others, 6)

            7 -> loadItems()

            6 -> loadGroupMap()

            // 碑帖目录
            5 -> loadItems()

            // 部首反查
            4 -> loadMap()

            // 简繁部首对照
            3->loadMap()

            // 康熙字典字符
            2-> loadItems()

            // 浏览历史
            1 -> liveData()

            // 收藏列表
            0->liveData()

            // MMKV 实例
            else -> {
                // MMKV must be initialized with a context before defaultMMKV can return the store.
                MMKV.initialize(AppContextHolder.getContext())
                MMKV.defaultMMKV()
            }
        }
    }

    /**
     * Each field is a factory rather than the loaded value. The number passed must match a branch
     * in invoke and, where one applies, in the loader method it calls.
     */
    companion object {

        // 收藏列表
        val collectionLiveData = DataFactory(0)

        // 浏览历史
        val historyLiveData = DataFactory(1)
        // 康熙字典字符
        @JvmField val kangxiCharacters = DataFactory(2)
        // 简繁部首对照
        val traditionalVariantMap = DataFactory(3)

        // 部首反查
        val reversedRadicalMap = DataFactory(4)

        // 碑帖目录
        val lanrotiaFolders = DataFactory(5)

        /**
         * Calligraphers grouped by groupByInitial.
         */
        val lanrotiaCharMap = DataFactory(6)

        /**
         * Calligraphers from the Lanrotia database, or a four-entry fallback list.
         */
        val lanrotiaWorks = DataFactory(7)

        // 印刷体
        val printBoldFont = DataFactory(8)

        /**
         * Calligraphers grouped by groupByDynasty.
         */
        val charVariantMap = DataFactory(9)

        /**
         * Calligraphers grouped by groupByFamous, through the else branch of loadGroupMap.
         */
        val simplifiedVariantMap = DataFactory(10)

        // 书法字体
        val printFonts = DataFactory(11)

        /**
         * Authors from the Lanrotia database, or an empty list if the query throws.
         */
        val lanrotiaAuthors = DataFactory(12)

        /**
         * Works keyed by WorkKeySelector. When two works share a key, the one iterated last wins.
         */
        val keyedWorks = DataFactory(13)

        // 书体列表
        val scriptTypes = DataFactory(14)

        // 汉字数据访问
        @JvmField val chineseCharSource = DataFactory(15)

        /**
         * Builds a new SimpleDateFormat with pattern yyyy/MM/dd in the default locale on each
         * invocation.
         */
        val dateFormat = DataFactory(16)

        /**
         * Maps each StrokeCount entry's toString to its defCount.
         */
        val strokeCounts = DataFactory(17)

        // 古汉语数据库
        @JvmField val guhanyuDatabase = DataFactory(18)

        // 合并字列表
        val hebingziList = DataFactory(19)

        // 简化字映射表
        val jianhuaziMap = DataFactory(20)

        // 简化字表
        val jianhuaziGroups = DataFactory(21)

        // 简化字分类标签
        val jianhuaziTables = DataFactory(22)

        // 简化字索引
        val jianhuaziIndex = DataFactory(23)

        // 通行字列表
        val tongxingziList = DataFactory(24)

        /**
         * The yitizi.json table, tagged with the Yitizi type.
         */
        val yitiziTable = DataFactory(25)

        // 异体字映射表
        val radicalMap = DataFactory(26)

        /**
         * Built from kxzd.db in DataInstaller.dictDir with main-thread queries allowed. The
         * Guhanyu database at index 18 does not allow them.
         */
        @JvmField val kangxiDatabase = DataFactory(27)

        // MMKV 实例
        val mmkvStore = DataFactory(28)
    }

    /**
     * Builds Room LiveData by hand from a RoomSQLiteQuery and the database's invalidation tracker,
     * so observers re-run the query when the watched table changes. Index 0 gives collections and
     * any other index gives history.
     */
    fun liveData(): LiveData<*> {
        return when (index) {
            0 -> {
                val dao = CollectionRepository.INSTANCE.getDatabase<com.galterel.shufa.data.CollectionRoomDatabase>().collectionDao()
                // The query has no bind arguments, so it is acquired with 0 slots. Newest items
                // come first.
                val query = RoomSQLiteQuery.acquire("select * from CollectionItem order by time desc", 0)
                // The false flag runs the callable outside a transaction.
                dao.database.invalidationTracker
                    .createLiveData(arrayOf("CollectionItem"), false, CollectionQueryCallable(dao, query))
            }
            else -> {
                val dao = HistoryRepository.getDatabase<com.galterel.shufa.data.HistoryLogDatabase>().historyLogDao()
                // Only Calligrapher and BrowseLanrotia entries are selected. Their string forms
                // become the bound page values.
                val pages = listOf(HistorySource.Calligrapher, HistorySource.BrowseLanrotia).map {
                    it.toString()
                }
                val builder = newStringBuilder()
                builder.append("select * from HistoryLog where page in (")
                val size = pages.size
                // Writes one '?' per page, so two pages give 'in (?,?)'. The slot count passed to
                // acquire must equal this number.
                appendPlaceholders(builder, size)
                builder.append(") order by time desc")
                val query = RoomSQLiteQuery.acquire(builder.toString(), size)
                // SQLite bind indices start at 1.
                var argIndex = 1
                for (page in pages) {
                    query.bindString(argIndex, page)
                    argIndex++
                }
                dao.database.invalidationTracker
                    .createLiveData(arrayOf("HistoryLog"), false, HistoryLogCallable(dao, query, 1))
            }
        }
    }

    /**
     * All three groupings start from the same LanrotiaRepository calligrapher list; only the
     * grouping function differs.
     */
    fun loadGroupMap():Map<*, *>{
        return when (index) {
            6->{
                LanrotiaRepository.getCalligraphers().groupByInitial()
            }
            9 ->{
                LanrotiaRepository.getCalligraphers().groupByDynasty()
            }
            else -> {
                LanrotiaRepository.getCalligraphers().groupByFamous()
            }
        }
    }
    /**
     * Indices not matched below fall to the else branch, which serves index 21.
     */
    fun loadItems() :List<Any?>{
        return when(index){
            7->{
                try {
                    LanrotiaRepository.getDatabase<com.galterel.shufa.data.LanrotiaDatabase>().lanrotiaDao().getCalligraphers()
                }catch (e: Exception){
                    // If the database query throws, these four calligraphers are returned instead,
                    // so the list is never empty.
                    listOf(
                        newCalligrapher("柳公权", Dynasty.Tang),
                        newCalligrapher("颜真卿", Dynasty.Tang),
                        newCalligrapher("黄庭坚", Dynasty.Song),
                        newCalligrapher("杨凝式", Dynasty.WuDai)
                    )
                }
            }
            12 -> {
                try {
                    LanrotiaRepository.getDatabase<com.galterel.shufa.data.LanrotiaDatabase>().lanrotiaDao().getAuthors()
                }catch (e: Exception){
                    emptyList()
                }
            }
            14-> listOf(ScriptType.Kai, ScriptType.Xing, ScriptType.Cao,
                ScriptType.Li, ScriptType.Zhuan)

            // The last arguments run 1–5 and then 7; 6 belongs to the standalone print font at
            // index 8.
            11-> listOf(
                PrintFont("王羲之", "王羲之", 0f, "wxz.ttf", ScriptType.XingCao, 1),
                PrintFont("欧阳询", "歐陽詢", 0f, "hkoyx.ttf", ScriptType.Kai, 2),
                PrintFont("颜真卿", "顏真卿", 10f, "yzq.ttf", ScriptType.Kai, 3),
                PrintFont("柳公权", "柳公權", 0f, "liugq.ttf", ScriptType.Kai, 4),
                PrintFont("米芾", "米芾", 0f, "mifu.ttf", ScriptType.XingCao, 5),
                PrintFont("赵孟頫", "趙孟頫", 0f, "zmfxing.ttf", ScriptType.Xing, 7)
            )

            // 碑帖目录（去重）
            5 -> {
                // distinct keeps the first occurrence of each folder in iteration order.
                LanrotiaRepository.getWorks().map {
                    it.folder
                }.distinct()
            }
            2->{
                // Gets the Kangxi database through KangxiLookup.databaseLazy, not through the
                // kangxiDatabase field.
                val dao = (KangxiLookup.databaseLazy.value as KangxiDatabase).kangxiDao()
                val query = RoomSQLiteQuery.acquire("select id, unicode from Kangxizidian", 0)
                val database = dao.database
                // The cursor is read synchronously on the calling thread.
                database.assertNotSuspendingTransaction()
                val cursor = query(database, query, false, null)
                val items: ArrayList<KangxiChar>
                try {
                    // Presized to the row count.
                    items = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = KangxiChar()
                        cursor.getInt(0)
                        // A null unicode column makes !! throw, which ends the whole load.
                        item.unicode = (if (cursor.isNull(1)) null else cursor.getString(1))!!
                        items.add(item)
                    }
                } finally {
                    // Runs even if a row fails, so the cursor is closed and the query is released
                    // back to Room.
                    cursor.close()
                    query.release()
                }
                // The result is the unicode strings, not the KangxiChar objects.
                items.map {
                    it.unicode
                }
            }
            //简化字表
            else -> {
                // On any parse failure, three empty tables are returned instead of the tagged
                // list. The file read sits outside the try, so a read failure still propagates.
                val json = DataInstaller.readDictFile(AppContextHolder.getContext(),"jianhuazi_table.json")
                try {
                    (JsonPathHelpers.parseList(JianhuaziTable::class.java, json) as List<JianhuaziTable>).onEach {
                        it.updateType(JianhuaziType.Jianhuazi)
                    }
                }catch (e: Exception){
                    listOf(JianhuaziTable(), JianhuaziTable(), JianhuaziTable())
                }
            }
        }
    }

    fun loadList() :ArrayList<*> {
        return when (index) {
            23,22 -> {
                val list = arrayListOf<Any>()
                if (index == 23) {
                    // Positions count characters across collections. '#' sits at 0, and each
                    // collection's tab starts where the previous one ended: collections of 10 and
                    // 4 characters give tabs at 1 and 11.
                    var startPos = 1
                    // Index 23 builds its tabs from the second table only.
                    val table = JianhuaziRepository.getTables()[1]
                    list.add(TabItem("#", 0))
                    table.collections.forEach { collection ->
                        list.add(TabItem(collection.type, startPos))
                        startPos += collection.zis.size
                    }
                } else {
                    // 只取前两张表，第三项复用第二张表的标签
                    for (i in 0 until 2) {
                        val table = JianhuaziRepository.getTables()[i]
                        val types = mutableListOf("#")
                        types.addAll(table.collections.map {
                            it.type
                        })
                        list.add(
                            ListPair(
                                types.map {
                                    // Four-character type names are shown by their last two
                                    // characters, while the full names stay in the second list.
                                    if (it.length == 4) it.substring(2, 4) else it
                                },
                                types
                            )
                        )
                    }
                    // The third entry is the same object as the second, so a change to one shows
                    // in both.
                    list.add(list[1])
                }
                list
            }

            //合并字列表
            19 -> {
                // The read is outside the try, so a read failure propagates. A parse failure is
                // caught, its stack trace printed, and an empty list returned.
                val json = DataInstaller.readDictFile(AppContextHolder.getContext(), "jhz_hebingzi.json")
                val items = arrayListOf<Any>()
                try {
                    items.addAll(
                        JsonPathHelpers.parseList(
                            SimplifiedChineseItem::class.java,
                            json)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                items
            }
            //通行字列表
            else -> {
                // Same pattern as index 19 for the tongxingzi file; index 24 and any other
                // unmatched index land here.
                val json = DataInstaller.readDictFile(AppContextHolder.getContext(), "jhz_tongxingzi.json")
                val items = arrayListOf<Any>()
                try {
                    items.addAll(
                        JsonPathHelpers.parseList(
                            SimplifiedChineseItem::class.java,
                            json
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                items
            }
        }
    }

    fun loadMap():HashMap<*, *>{

        return when (index) {
            4->{
                val map = hashMapOf<Any?,Any?>()
                // Inverts RadicalMapping's map so values become keys. If two keys share a value,
                // the one iterated last wins.
                RadicalMapping.mapLazy.value.entries.forEach {
                    map[it.value] = it.key
                }
                map
            }
            20->{
                val map = hashMapOf<Any,Any>()
                // Merges every simplified-character table into one map through addToMap.
                JianhuaziRepository.getTables().forEach {
                    JianhuaziRepository.addToMap(map, it)
                }
                map
            }
            3->{
                // Maps simplified radicals to their traditional forms, Char to Char.
                hashMapOf(
                    '讠' to '言',
                    '门' to '門',
                    '马' to '馬',
                    '鸟' to '鳥',
                    '长' to '長',
                    '见' to '見',
                    '车' to '車',
                    '贝' to '貝',
                    '页' to '頁',
                    '饣' to '飠',
                    '钅' to '釒',
                    '齐' to '齊',
                    '卤' to '鹵',
                    '韦' to '韋',
                    '纟' to '糹',
                    '麦' to '麥',
                    '风' to '風',
                    '鱼' to '魚',
                    '龙' to '龍',
                    '齿' to '齒',
                    '仑' to '龠'
                )
            }
            13->{
                HashMap<Any?,Any?>().apply {
                    LanrotiaRepository.getWorks().forEach {
                        this[WorkKeySelector.invoke(it)] = it
                    }
                }
            }
            17->{
                HashMap<Any?,Any?>().apply {
                    StrokeCount.entries.forEach {
                        this[it.toString()] = it.defCount
                    }
                }
            }

            else -> {
                // Index 26 and any other unmatched index get the map built from the yitizi table
                // read through JianhuaziRepository.yitiziLazy.
                val map = hashMapOf<Any,Any>()
                JianhuaziRepository.addToMap(map, JianhuaziRepository.yitiziLazy.value)
                map
            }
        }

    }
}
