package app.ui.dashboard

import com.galterel.shufa.ui.dashboard.PrivacyActivity

/** The privacy page's actions: 0 back, otherwise show the third-party SDK list. */
internal typealias PrivacyActivityAction = PrivacyActivityLambda

/** The footer link of the privacy page: shows the third-party SDK list. */
fun PrivacyActivity.onSDKClick() {
    PrivacyActivityLambda(this, 1).invoke()
}
