package com.galterel.shufa.ui.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ui.dashboard.RecommendLoadCoroutine

/** The recommend page (top bar and list) of the RecommendActivity hosting this composition. */
@Composable
fun RecommendActivityContent(viewModel: RecommendViewModel) =
    app.ui.dashboard.RecommendActivityContent(LocalContext.current as RecommendActivity, 1)

/** Fetches apps.json from the server (leaving this app out) and shows it on the page. */
suspend fun loadRecommendList(activity: RecommendActivity) = RecommendLoadCoroutine(activity).invoke()
