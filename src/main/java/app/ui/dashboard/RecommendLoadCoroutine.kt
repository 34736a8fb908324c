/*
 * Fetches recommended apps, drops this app's own package, and hands the filtered list to
 * RecommendListAction on the main thread.
 */
package app.ui.dashboard

import com.galterel.shufa.ui.dashboard.RecommendActivity
import app.resource.ApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecommendLoadCoroutine(private val activity: RecommendActivity) { suspend
    fun invoke() {
        // Leave this app itself out of the recommendations
        val list = ApiProvider.recommendApi().getRecommendedApps().filter { it.pkg != "com.galterel.shufa" }
        // An exception from the network call propagates from invoke, so RecommendListAction never
        // runs in that case.
        withContext(Dispatchers.Main) { RecommendListAction(list, activity).invoke() } } }
