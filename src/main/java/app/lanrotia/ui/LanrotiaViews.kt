/*
 * Sets up the screen of works: local search flags, one shared scroll state, and a Scaffold whose
 * top bar and content both receive it. A helper builds HTML showing a count in large dark-red
 * text.
 */
package app.lanrotia.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import app.resource.displayWidth
import com.galterel.shufa.ui.lanrotia.AllSingleViewModel

/**
 * 碑帖的Compose界面入口
 */
@Composable
fun AllSinglesScreen(viewModel: AllSingleViewModel) {
    val back = LocalOnBackPressedDispatcherOwner.current
    val backGester = back?.onBackPressedDispatcher
    val work = viewModel.work
    // The top bar and the content share this state, so both act on one scroll position.
    val listState = rememberLazyListState()

    val searchMode = remember { mutableStateOf(false) } //是否处于搜索模式
    val resultOpened = remember { mutableStateOf(false) }//搜索结果是否展开了

    val displayWidth = displayWidth()
    val context = LocalContext.current//获取上下文
    // Keyed on the order value, so it jumps to the first item once at start and again on each
    // order change.
    LaunchedEffect(viewModel.orderType.value) {//当排序方式改变时
        listState.scrollToItem(0)//回到顶部
    }

    Scaffold(
        topBar = { AllSinglesTopBar(viewModel, backGester, resultOpened, listState) },
        content = { AllSinglesView(viewModel, work, searchMode, listState, displayWidth.value, context)(it) }
    )
}

/**
 * 获取一个带颜色的大字HTML文本
 * @param count 数量
 */
fun formatCountHtml(count: Int): String {
    return "<font color=\"#800000\"><big>$count</big></font>"
}
