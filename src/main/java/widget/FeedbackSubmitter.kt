/*
 * Packs the view model's query text, a contact field and the current IP into JSON and sends it
 * through the API. It then runs the completion callback on the main thread.
 */
package widget

import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONObject
import com.galterel.shufa.model.BaseViewModel
import app.resource.ApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.VersionUtils

/** Submits user feedback via the API and calls a callback on completion. */
class FeedbackSubmitter(
    private val viewModel: BaseViewModel,
    private val onFinished: () -> Unit,
) {
    suspend fun submit() {
        val result = JSONObject().apply {
            put("feedback", viewModel.query.value)
            put("contact", "")
            put("ip", VersionUtils.currentIp())
        }
        // The callback runs on the main thread whether the request succeeds or throws, so the
        // caller is notified either way. The exception itself is dropped.
        try {
            ApiProvider.getApi().submitFeedback(JSON.toJSONString(result))
            withContext(Dispatchers.Main) {
                onFinished()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onFinished()
            }
        }
    }
}
