/*
 * Compose entry point that only renders the app's loading GIF view for the activity.
 */
package com.galterel.shufa.ui.lanrotia

import androidx.compose.runtime.Composable
import app.locale.AppUtils

@Composable
fun WorkImageComposable(activity: WorkActivity) {
    AppUtils.LoadingGifView(activity)
}
