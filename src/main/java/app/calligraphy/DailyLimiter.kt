/*
 * Caps how many times a day a non-VIP user can use each named feature. The count is stored in
 * AppSettings under the feature name as "date,count", with the date formatted by DataFactory's
 * format. A stored date other than today reads as zero, so counting restarts each day. Limits come
 * from a DataFactory map that loadConstraints overwrites with server values. isLimitReached
 * compares the limit with today's count, and incrementTodayCount raises that count.
 */
package app.calligraphy

import app.resource.ApiProvider
import java.util.Date

object DailyLimiter {
    private val dateFormat by lazy { DataFactory.dateFormat() as java.text.SimpleDateFormat }

    @Suppress("UNCHECKED_CAST")
    private val constraints by lazy { DataFactory.strokeCounts() as HashMap<String, Int> }

    /** The limit of a feature (a UsageLimit name): the server's value once loaded, else the default. */
    fun limitOf(mod: String): Int = constraints[mod] ?: 0

    /**
     * 今日某个功能的使用次数
     */
    private fun getTodayCount(mod: String): Int {
        val str = AppSettings.getStore().getString(mod, "")!!
        if (str.isEmpty()) {
            return 0
        }
        try {
            // Example: a stored "d,3", where d equals today's formatted date, returns 3. An older
            // date, or a count that fails to parse, gives 0.
            if (dateFormat.format(Date()) == str.split(',')[0]) {
                return str.split(',')[1].toInt()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return 0
    }

    /**
     * 增加此功能的使用次数
     */
    fun incrementTodayCount(mod: String) {
        // VIP users are never counted.
        if (LoginState.isVip()) {
            return
        }
        val count = getTodayCount(mod)
        AppSettings.getStore().putString(mod, "${dateFormat.format(Date())},${count + 1}")
    }

    /**
     * 检查此功能今日使用次数是否已达到限制
     */
    fun isLimitReached(mod: String): Boolean {
        if (LoginState.isVip()) {
            return false
        }
        // The feature name must be a key of constraints. With a limit of 5 and a count of 5, the
        // limit counts as reached.
        return constraints[mod]!! <= getTodayCount(mod)
    }

    /**
     * 加载约束
     */
    suspend fun loadConstraints() {
        try {
            // Each server entry adds or replaces one limit. A failed request is only logged, so
            // the limits already held stay in place.
            ApiProvider.getDataService().getConstraints().forEach { (k, u) ->
                constraints[k] = u.toInt()
            }
        } catch (ex: Exception) {
            println("failed to get constraint ${ex.message}")
        }
    }

}
