@file:JvmName("LanrotiaWorkKt")

package app.ui.dashboard

import app.calligraphy.LoginState
import com.galterel.shufa.data.LanrotiaWork

/** A VIP work is usable only by a VIP user; every other work by everyone. */
fun isWorkUsable(work: LanrotiaWork): Boolean = !work.vip || LoginState.isVip()

/** Setting key of the work's "use in search" switch (default on). */
fun LanrotiaWork.searchCacheKey(): String = "lanrotiaSearch_$folder"

/** Setting key of the work's "use in jizi" switch (default on). */
fun LanrotiaWork.jiziCacheKey(): String = "lanrotiaJizi_$folder"

/** Same key as [jiziCacheKey], under the name SaveWorkAction calls. */
fun preferenceKey(work: LanrotiaWork): String = work.jiziCacheKey()

