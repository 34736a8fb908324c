/*
 * Reloads home results by passing the current result map back to updateResults unconditionally.
 */
package app.ui.home

import com.galterel.shufa.ui.home.HomeViewModel

class HomeRefreshLoader(val viewModel: HomeViewModel) {

    suspend fun load() {
        val currentMap = viewModel.getResultMap()
        viewModel.updateResults(currentMap, false)
    }
}
