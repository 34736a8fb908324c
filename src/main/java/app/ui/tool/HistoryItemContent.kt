/*
 * Renders one history entry of a lazy list as a composable function object. The entry's extra JSON
 * is parsed into a PuzzleLog: its items feed the expandable detail area, and its author and font
 * info feed the metadata row. A tap goes to HistoryClickHandler and a long press goes to
 * DeleteHistoryAction. The expanded flag for each entry is a MutableState kept in the view model's
 * pageItems map under the log id, so the header arrow and the AnimatedVisibility body read and
 * flip the same state.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.ui.tool

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.CoroutineBuilders
import app.resource.ChineseCharTables
import app.resource.LightHorizontalDivider
import app.theme.AppTextStyles
import app.theme.getThirdBrand
import app.util.codec.JsonPathHelpers
import app.lanrotia.ui.horizontalSpacer as HorizontalSpace
import com.galterel.shufa.data.HistoryLog
import com.galterel.shufa.ui.tool.JiziPageViewModel
import com.galterel.shufa.ui.tool.PuzzleLog
import java.util.Calendar

/**
 * The lazy list invokes this once per index. The index must lie within items, because items[index]
 * throws otherwise.
 */
class HistoryItemContent(
    private val items: List<HistoryLog>,
    private val viewModel: JiziPageViewModel,
    private val context: Context
) : @Composable (LazyItemScope, Int) -> Unit {
    /** The erased FunctionN.invoke, as Compose calls it (see app.compose.ErasedInvoke). */
    @JvmName("invoke") fun invokeErased(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = app.compose.ErasedInvoke.call(this, p1, p2, p3, p4)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val historyLog = items[index]
        
        // extra must be non-null here, since the !! throws a NullPointerException otherwise, and
        // any exception from parseObject propagates out of this call. This result only supplies
        // puzzleItems for the expanded body.
        val puzzleLog = JsonPathHelpers.parseObject(PuzzleLog::class.java, historyLog.extra!!) as PuzzleLog
        val puzzleItems = puzzleLog.items
        
        // remember keeps the looked-up state across recompositions, and getOrPut stores it in the
        // view model map. The flag therefore outlives this item leaving composition: a later
        // lookup for the same id returns the existing state instead of a new false one.
        var isExpanded = remember {
            viewModel.pageItems.value.getOrPut(historyLog.id) {
                // 每一项的展开状态按 id 存入 viewModel 的 map，首次组合时创建
                mutableStateOf(false)
            }
        }
        
        // heightIn comes before padding in the chain, so the 40 dp minimum includes the 10 dp
        // padding on each side. The whole column is the tap and long-press target.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(
                    onClick = {
                        HistoryClickHandler(context, historyLog, 0)()
                    },
                    onLongClick = {
                        DeleteHistoryAction(viewModel, historyLog)()
                    }
                )
                .heightIn(min = 40.dp)
                .wrapContentHeight()
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            
            // 原文内容
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 原文 和 时间/作者信息
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 5.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This is a second, tolerant parse. A null extra becomes an empty string and
                    // any exception yields null; in that case the author and font labels below are
                    // left out.
                    val parsedLog = try {
                        JsonPathHelpers.parseObject(PuzzleLog::class.java, historyLog.extra ?: "") as PuzzleLog?
                    } catch (e: Exception) {
                        null
                    }
                    // 原文
                    Text(
                        text = historyLog.text,
                        style = AppTextStyles.itemText,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.85f),
                        fontSize = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 30
                    )
                    
                    Spacer(modifier = Modifier.height(5.dp))
                    
                    // 作者和时间信息
                    Row(
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The two Calendar instances, in the default time zone, supply the day,
                        // month and year fields for now and for the entry time.
                        val currentDate = Calendar.getInstance()
                        val historyLogTime = historyLog.time
                        val historyLogCalendar = Calendar.getInstance().apply {
                            time = historyLogTime
                        }
                        // This gives whole elapsed days, truncated by Long division: 47 hours
                        // gives 1, 71 hours gives 2, and 72 hours gives 3.
                        val diffDays =
                            (currentDate.time.time - historyLogTime.time) / (1000 * 60 * 60 * 24)
                        val historyLogCalendarDay = historyLogCalendar.get(Calendar.DAY_OF_MONTH)
                        // When the months differ, the entry month's length is added so the
                        // subtraction stays a day count. For example, an entry on the 30th of a
                        // 30-day month viewed on the 1st gives 1 + 30 - 30 = 1.
                        val currentDateDay = currentDate.get(Calendar.DAY_OF_MONTH) +
                            if (currentDate.get(Calendar.MONTH) != historyLogCalendar.get(Calendar.MONTH)) historyLogCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) else 0
                        // Inside this window the label follows the day-of-month difference, not
                        // elapsed time. An entry from 23:00 viewed at 01:00 the next day is only 2
                        // hours old, but its day differs by 1, so it reads as yesterday, also across
                        // a month end. Any other difference falls back to the date format.
                        val dateString = if (diffDays < 3) {
                            // Elapsed days and the day difference can disagree. An entry at 08:00
                            // on the 10th viewed at 07:00 on the 13th has diffDays 2 but a day
                            // difference of 3, so it gets the month-day format.
                            when (currentDateDay - historyLogCalendarDay) {
                                0 -> ChineseCharTables.getTimeFormat().format(historyLogTime)
                                // A difference of 1 prefixes the time with 昨天 (yesterday), and a
                                // difference of 2 prefixes it with 前天 (the day before).
                                1 -> "昨天 ${ChineseCharTables.getTimeFormat().format(historyLogTime)}"
                                2 -> "前天 ${ChineseCharTables.getTimeFormat().format(historyLogTime)}"
                                else -> ChineseCharTables.getMonthDayTimeFormat().format(historyLogTime)
                            }
                        } else if (currentDate.get(Calendar.YEAR) != historyLogCalendar.get(Calendar.YEAR)) {
                            // An entry three or more elapsed days old from a different calendar
                            // year uses the full date-time format. One from the same year uses the
                            // month-day format below.
                            ChineseCharTables.getDateTimeFormat().format(historyLogTime)
                        } else {
                            ChineseCharTables.getMonthDayTimeFormat().format(historyLogTime)
                        }
                        
                        Text(
                            text = dateString,
                            color = getThirdBrand(MaterialTheme.colorScheme),
                            fontSize = 12.sp,
                            style = AppTextStyles.itemText
                        )
                        
                        // Author and font labels each appear only when the tolerant parse
                        // succeeded and the method returns non-null. Each label is preceded by an
                        // 8 dp gap.
                        val authorInfo = parsedLog?.authorInfo()
                        // 使用 let 安全调用确保 authorInfo 不为 null
                        authorInfo?.let { author ->
                            HorizontalSpace(8.dp)
                            Text(
                                text = author,
                                color = getThirdBrand(MaterialTheme.colorScheme),
                                fontSize = 12.sp,
                                style = AppTextStyles.itemText
                            )
                        }
                        // This follows the same pattern as the author label and is placed after
                        // it.
                        val fontInfo = parsedLog?.fontInfo()
                        // 使用 let 安全调用确保 fontInfo 不为 null
                        fontInfo?.let { font ->
                            HorizontalSpace(8.dp)
                            Text(
                                text = font,
                                color = getThirdBrand(MaterialTheme.colorScheme),
                                fontSize = 12.sp,
                                style = AppTextStyles.itemText
                            )
                        }
                        // The weighted spacer takes the remaining width, which pushes the
                        // character count to the end of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        
                        // Shows the CoroutineBuilders.countChars result for the log text in
                        // parentheses, followed by 字.
                        Text(
                            text = "(${CoroutineBuilders.countChars(historyLog.text)}字)",
                            color = getThirdBrand(MaterialTheme.colorScheme),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }
                // Flipping the shared MutableState recomposes both this arrow and the
                // AnimatedVisibility body. Because the state sits in the view model map, any later
                // lookup for this id also sees the change.
                IconButton(
                    onClick = {
                        isExpanded.value = !isExpanded.value
                    }
                ) {
                    Icon(
                        if (isExpanded.value) {
                            Icons.Default.KeyboardArrowUp
                        } else {
                            Icons.Default.KeyboardArrowDown
                        },
                        modifier = Modifier
                            .size(20.dp),
                        contentDescription = "展开或折叠"
                    )
                }
            }
            
            // AnimatedVisibility 控制下方内容的显示和隐藏
            AnimatedVisibility(
                visible = isExpanded.value,  // 直接读取 MutableState 的值
            ) {
                // The detail body receives the log, the context and the puzzleItems from the
                // non-tolerant parse above.
                JiziHistoryRowContent(historyLog, context, puzzleItems)
            }
        }
        
        // Dividers go only between rows, so the last index of items gets none.
        if (index != items.lastIndex) {
            LightHorizontalDivider(startPadding = 15.dp)
        }
    }
}
