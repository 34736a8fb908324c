/*
 * Fetches a translation and delivers it to the view model on the main dispatcher. The raw response
 * body string goes to SetTextLambda. Any Exception from the request or the body read runs
 * ShowRetryErrorLambda instead.
 */
package app.ui.tool

import app.resource.ApiProvider
import app.resource.translateAPI
import com.galterel.shufa.ui.tool.JfConvertViewModel
import com.galterel.shufa.util.TranslateMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TranslateTextCoroutine(
    text: String,
    mode: TranslateMode,
    viewModel: JfConvertViewModel
) {
    try {
        val response = ApiProvider.api.translateAPI(text, mode)
        // The body is read before switching to Main, so a failure here also takes the retry path.
        val json = response.string()
        withContext(Dispatchers.Main, SetTextLambda(viewModel, json, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
    } catch (e: Exception) {
        withContext(Dispatchers.Main, ShowRetryErrorLambda(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
    }
}
