/*
 * Turns a target and an integer kind into one no-argument function object. invoke branches on
 * kind, casts target to the type that branch expects, and then either builds a value or performs a
 * UI side effect. Branches that only act, such as back navigation, dialogs, resets and callbacks,
 * return Unit. Nothing is cached between calls, so each invoke recomputes its result from the
 * target's current state.
 */
package app.drawable

import app.ui.ActionCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.LazyListState
import com.galterel.shufa.data.JianhuaZi
import com.galterel.shufa.data.JianhuaziCollection
import com.galterel.shufa.ui.lanrotia.AllSingleActivity
import com.galterel.shufa.ui.dashboard.BrowseHistoryActivity
import com.galterel.shufa.ui.dashboard.CollectionActivity
import com.galterel.shufa.ui.dashboard.HtmlActivity
import com.galterel.shufa.ui.dashboard.RecommendActivity
import com.galterel.shufa.ui.dashboard.VipActivity
import com.galterel.shufa.ui.tool.BaseDictViewModel
import com.galterel.shufa.ui.tool.BaseHanziViewModel
import com.galterel.shufa.ui.tool.PuzzleActivity
import com.galterel.shufa.ui.tool.YtzViewModel
import com.galterel.shufa.verify.FindbackViewModel
import com.galterel.shufa.verify.PhoneViewModel
import app.locale.LocaleText.localized
import printfont.printSingleOf as printGlyph
import ui.ContentSlot as CharItem
import components.ChoiceState
import dialog.showMessageDialog
import kotlin.jvm.internal.Lambda
import app.calligraphy.CalligrapherRepository
import screen.AllSingleScreenState
import app.resource.ChineseNumerals.isChineseChar as isHanzi

/**
 * kind decides both the cast applied to target and the result, so a target of the wrong type
 * throws ClassCastException. Kinds not listed here (0, and 20 and up: library copies, see
 * DispatchLambdaLibraryCopies.kt) throw IllegalArgumentException.
 */
class DispatchLambda(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                // Kind 1 lists the simplified character followed by the traditional forms. For
                // example, chs "汉" with cht "漢&x" gives ['汉', '漢', '？'], and 'x' is dropped
                // because it is neither Hanzi nor '&'.
                val list = ArrayList<Char>()
                val zi = target as JianhuaZi
                // Only the first character of chs is taken, and an empty chs makes first() throw
                // NoSuchElementException.
                list.add(zi.chs.first())
                for (c in zi.cht) {
                    var ch = c
                    if (!isHanzi(ch)) {
                        if (ch != '&') {
                            continue
                        }
                        // '&' is shown as a full-width question mark
                        ch = '\uff1f'
                    }
                    list.add(ch)
                }
                list
            }

            2 -> {
                val activity = target as AllSingleActivity
                AllSingleScreenState(activity, ActionCallback(2, activity))
            }

            in setOf(3, 4, 5, 6, 7, 8, 9, 10, 13, 15, 16, 17) -> {
                // Every kind in this group runs only for its effect, so the inner when's value is
                // discarded and the branch returns Unit.
                when (kind) {
                    3 -> {
                        (target as OnBackPressedDispatcherOwner?)?.onBackPressedDispatcher?.onBackPressed()
                    }

                    4 -> (target as BrowseHistoryActivity).onBackPressedDispatcher.onBackPressed()
                    5 -> (target as CollectionActivity).onBackPressedDispatcher.onBackPressed()
                    6 -> (target as HtmlActivity).onBackPressedDispatcher.onBackPressed()
                    7 -> (target as RecommendActivity).onBackPressedDispatcher.onBackPressed()
                    8 -> with(target as VipActivity) {
                        // localized receives a simplified and a traditional version of both the
                        // title and the body, and the body's <br /> tags separate the listed
                        // items.
                        showMessageDialog(
                            this,
                            localized("VIP会员权益", "VIP會員權益"),
                            localized(
                                """
                    1. 更多汉字同时搜索和集字 <br />
                    2. 同时多个过滤器 <br />
                    3. 所有碑帖下载，且无水印 <br />
                    4. 无广告 <br />
                    5. 墨苑所有App，目前有欧阳询、王羲之、米芾、颜真卿App，手机和Google帐号通用VIP""".trimIndent(),
                                """
                    1. 更多漢字同時搜索和集字 <br />
                    2. 同時多個過濾器 <br />
                    3. 所有碑帖下載，且無水印 <br />
                    4. 無廣告 <br />
                    5. 墨苑所有App，目前有歐陽詢、王羲之、米芾、顏真卿App，手機和Google帳號通用VIP""".trimIndent(),
                            ),
                            false,
                        )
                    }

                    9 -> {
                        (target as BaseDictViewModel).reset()
                    }

                    10 -> (target as BaseHanziViewModel).dismiss()
                    13 -> (target as PuzzleActivity).onBackPressedDispatcher.onBackPressed()
                    15 -> (target as FindbackViewModel).backAction.invoke()
                    16 -> (target as PhoneViewModel).backAction.invoke()
                    17 ->
                        @Suppress("UNCHECKED_CAST")
                        (target as (String) -> Any?).invoke("")
                }
                Unit
            }

            // The value is read at call time, so it reflects the current scroll position.
            11 -> (target as LazyListState).firstVisibleItemIndex
            // The glyph uses whatever font CalligrapherRepository.printFont holds when invoke
            // runs.
            12 -> (target as CharItem).character.let { printGlyph(it, CalligrapherRepository.printFont.value) }
            14 -> {
                // '#' always comes first, and distinct keeps each type's first appearance, so
                // types [A, B, A] give ["#", A, B]. The same list object is passed as both
                // ChoiceState arguments.
                val list = arrayListOf("#")
                val value = (target as YtzViewModel).collections.value as List<JianhuaziCollection>
                list.addAll(value.map { it.type }.distinct())
                ChoiceState(list, list)
            }

            // Each call returns a fresh iterator over the target.
            18 -> (target as Iterable<*>).iterator()
            // Kind 19 returns target unchanged, including null.
            19 -> target
            else -> throw IllegalArgumentException("DispatchLambda kind $kind")
        }
    }
}
