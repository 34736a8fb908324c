package utils

import app.resource.ApiProvider
import app.resource.GalterelApi

/** The app's POST API (GalterelApi) as MainActivity's search-history upload asks for it. */
object ApiClient {
    @JvmStatic
    fun service(): GalterelApi = ApiProvider.getApi()
}
