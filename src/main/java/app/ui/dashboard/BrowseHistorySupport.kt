package app.ui.dashboard

/** The works list builder under the argument names the history page uses (view = kind, value = item width). */
fun LazyContentBuilder(view: Int, value: androidx.compose.ui.unit.Dp, context: android.content.Context, data: Any) =
    app.lanrotia.ui.LazyContentBuilder(view, data, value.value, context)

/** The history page's body (BrowseHistoryContent2) as the scaffold's content lambda. */
fun BrowseHistoryBody(activity: com.galterel.shufa.ui.dashboard.BrowseHistoryActivity): @androidx.compose.runtime.Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit =
    { padding -> BrowseHistoryContent2(activity)(padding) }
