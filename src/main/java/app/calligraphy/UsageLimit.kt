package app.calligraphy

import app.locale.LocaleText

/**
 * Daily and per-use limits for users without VIP. The names are the keys of constraint.json and
 * of DailyLimiter's counters; defCount is the limit until the server's constraints are loaded.
 * SearchZiCount and JiziZiCount cap the characters of one search / one collage; CentroidMiCount,
 * CentroidAnalyze and SearchFilterCount (searches by stroke/structure/radical filter) cap uses per day.
 */
enum class UsageLimit(val defCount: Int) {
    SearchZiCount(5),
    CentroidMiCount(3),
    CentroidAnalyze(5),
    JiziZiCount(10),
    SearchFilterCount(5);

    /** The current limit: the server's value when loaded, else defCount. */
    val limit: Int get() = DailyLimiter.limitOf(name)

    /**
     * For the per-use limits: whether count characters go past the limit. For the daily ones:
     * whether today's uses have reached it. Always false for VIP users.
     */
    fun reachTopMost(count: Int = 0): Boolean = when (this) {
        SearchZiCount, JiziZiCount -> !LoginState.isVip() && count > limit
        else -> DailyLimiter.isLimitReached(name)
    }

    /** Counts one use today (not for VIP users). */
    fun increaseUsage() = DailyLimiter.incrementTodayCount(name)

    /** The message shown when the limit is reached (also callable as getTopMostConstraintMessage()). */
    fun getTopMostConstraintMessage(): String = topMostConstraintMessage

    val topMostConstraintMessage: String
        @JvmName("topMostMessage") get() = when (this) {
            SearchZiCount -> LocaleText.select(
                "非VIP用户每次最多搜索${limit}个字，开通VIP可解除限制",
                "非VIP用戶每次最多搜索${limit}個字，開通VIP可解除限制"
            )
            JiziZiCount -> LocaleText.select(
                "非VIP用户每次最多集${limit}个字，开通VIP可解除限制",
                "非VIP用戶每次最多集${limit}個字，開通VIP可解除限制"
            )
            CentroidMiCount -> LocaleText.select(
                "非VIP用户每天最多使用${limit}次重心米字格，开通VIP可解除限制",
                "非VIP用戶每天最多使用${limit}次重心米字格，開通VIP可解除限制"
            )
            CentroidAnalyze -> LocaleText.select(
                "非VIP用户每天最多使用${limit}次单字分析，开通VIP可解除限制",
                "非VIP用戶每天最多使用${limit}次單字分析，開通VIP可解除限制"
            )
            SearchFilterCount -> LocaleText.select(
                "非VIP用户每天最多使用${limit}次筛选搜索，开通VIP可解除限制",
                "非VIP用戶每天最多使用${limit}次篩選搜索，開通VIP可解除限制"
            )
        }
}
