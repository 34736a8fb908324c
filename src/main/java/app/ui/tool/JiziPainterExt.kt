package app.ui.tool

import coil.compose.AsyncImagePainter

/** Receiver form of app.resource.isLoading(painter), as the jizi candidate cells call it. */
internal fun AsyncImagePainter.isLoading(): Boolean = app.resource.isLoading(this)

/** A click handler that flips [expandedState] (toggle code 0). */
internal fun StateToggleAction(expandedState: androidx.compose.runtime.MutableState<Boolean>): StateToggleAction =
    StateToggleAction(0, expandedState)

/** The jizi page body as the Scaffold content slot (the padding is passed on). */
fun JiziContentScaffold(activity: com.galterel.shufa.ui.tool.JiziActivity): @androidx.compose.runtime.Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit =
    { paddingValues -> JiziContentScaffold(activity, paddingValues) }

/** Deletes this history entry: its database row, then its place in the cached list of its page. */
internal fun com.galterel.shufa.data.HistoryLog.clearHistory() {
    val repository = app.calligraphy.HistoryRepository
    val currentLogs = ArrayList(repository.logsFor(page).value)
    currentLogs.remove(this)
    (repository.database() as com.galterel.shufa.data.HistoryLogDatabase).historyDao().delete(this)
    repository.logsFor(page).value = currentLogs
}

/** Adds [author] to the page-wide calligrapher filter, or takes it out when already there, and saves the filter. */
internal fun com.galterel.shufa.model.BaseViewModel.toggleAuthor(author: app.calligraphy.Calligrapher) {
    val list = com.galterel.shufa.ui.tool.JiziPageViewModel.defaultTwo.value.toMutableList()
    if (list.contains(author)) list.remove(author) else list.add(author)
    com.galterel.shufa.ui.tool.JiziPageViewModel.saveFilterAuthors(list)
}
