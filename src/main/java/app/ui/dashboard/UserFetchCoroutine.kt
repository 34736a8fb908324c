/*
 * Sends feedback text through the API; any failure reaches the caller uncaught.
 */
package app.ui.dashboard

import app.resource.ApiProvider

suspend fun UserFetchCoroutine(msg: String) =
    ApiProvider.getApi().submitFeedback(msg)
