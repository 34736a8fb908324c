package com.galterel.shufa.ui.dashboard

import androidx.compose.runtime.Composable
import app.ui.dashboard.SubmitFeedbackCoroutine

/** Posts the feedback JSON to the server, then tells the user whether it was received. */
suspend fun postFeedback(activity: FeedbackActivity, content: String) = SubmitFeedbackCoroutine(activity, content)

/** The feedback page: top bar, form and the dialog. */
@Composable
fun FeedbackActivity.FeedbackScreen() = app.ui.dashboard.FeedbackScreen(this, 1).invoke()
