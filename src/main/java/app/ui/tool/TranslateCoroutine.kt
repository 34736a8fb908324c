/*
 * Requests a translation of the text in the given mode from the API and reads the response body as
 * a string. It then passes that string to ShowConvertedToastCoroutine on the main dispatcher.
 */
package app.ui.tool

import android.content.Context
import androidx.compose.runtime.MutableState
import app.resource.ApiProvider
import app.resource.translate
import com.galterel.shufa.util.TranslateMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 请求翻译结果并在主线程处理；出错时在主线程执行错误处理
 */
internal suspend fun CoroutineScope.TranslateCoroutine(
    text: String,
    mode: TranslateMode,
    context: Context,
    resultState: MutableState<String>
) {
    try {
        val response = ApiProvider.getApi().translate(text, mode)
        val translated = response.string()
        withContext(Dispatchers.Main) {
            ShowConvertedToastCoroutine(translated, context, resultState)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            ErrorRetryToastJob(context)
        }
    }
}
