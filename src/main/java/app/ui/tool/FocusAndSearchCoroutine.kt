/*
 * Coroutine body that waits 100 ms and then requests focus. If the view model already holds search
 * text, it then runs JiziActivity.buildHighlightedText on the main dispatcher.
 */
package app.ui.tool

import androidx.compose.ui.focus.FocusRequester
import com.galterel.shufa.ui.tool.BaseDictViewModel
import com.galterel.shufa.ui.tool.JiziActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** 延迟聚焦；已有输入时在主线程继续处理 */
internal class FocusAndSearchCoroutine(private val focusRequester: FocusRequester, private val vm: BaseDictViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    delay(100)
    focusRequester.requestFocus()
    // Empty search text skips highlighting, so an empty field only receives focus.
    if (vm.searchText.value.isNotEmpty()) {
      withContext(Dispatchers.Main) { JiziActivity.buildHighlightedText(vm) }
    }
  }
}
