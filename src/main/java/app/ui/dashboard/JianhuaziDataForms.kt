package app.ui.dashboard

import app.calligraphy.JianhuaziRepository
import com.galterel.shufa.data.JianhuaziTable
import com.galterel.shufa.data.SimplifiedChineseItem

/* The jianhuazi data under the names ShufaDataSupplier reads them by. */

/** The hebingzi (merged characters) list, each item with its pinyin letter. */
internal val JianhuaziRepository.jiziAlphabetCollectionList: List<SimplifiedChineseItem> get() = hebingziList.value

/** The tongxingzi (same-form characters) list, each item with its pinyin letter. */
internal val JianhuaziRepository.jianhuaziAlphabetCollectionList: List<SimplifiedChineseItem> get() = tongxingziList.value

/** The jianhuazi tables. */
internal fun JianhuaziRepository.tables(): List<JianhuaziTable> = getTables()

/** The yitizi table, whose letter groups the yitizi page lists. */
internal val JianhuaziRepository.defaultTable: JianhuaziTable get() = yitiziTable.value
