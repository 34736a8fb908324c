package app.calligraphy

import com.galterel.shufa.data.LanrotiaWork

/**
 * The initializers behind the lazies of CalligraphyTextUtils (calligrapherLazy, fallbackWorkLazy)
 * and CollectionRepository (collectionLive).
 */
object LazyInitializers {
    /** The favourites feed, newest first: DataFactory index 0. */
    @JvmField
    val collectionLive: () -> Any = DataFactory.collectionLiveData

    /**
     * The work jizi history singles are shown under (id 123510, the id the jizi screens give
     * those singles and test for).
     */
    @JvmField
    val calligrapher: () -> LanrotiaWork = {
        placeholderWork(123510, "集字记录", "集字記錄")
    }

    /** The work of a single whose own work is not in galterel.db. */
    @JvmField
    val fallbackWork: () -> LanrotiaWork = {
        placeholderWork(0, "未知", "未知")
    }

    private fun placeholderWork(id: Int, name: String, nameCht: String) = LanrotiaWork(
        id = id,
        name = name,
        shortName = name,
        author = "",
        dynasty = Dynasty.Unknown,
        detailDynasty = "",
        folder = "",
        coverUrl = "",
        urlPrefix = "",
        font = CalligraphyScript.Others,
        detailFont = "",
        type = WorkMedium.Unknown,
        primary = false,
        imageCount = 0,
        singleCount = 0,
        nameCht = nameCht,
    )
}
