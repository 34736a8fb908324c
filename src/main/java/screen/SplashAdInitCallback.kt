package screen

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.galterel.shufa.SplashActivity

/**
 * Result of the ad SDK's start for the splash. Whether the SDK fails or has no splash ad to show,
 * the splash goes on as if the ad had been skipped: ctaClick starts MainActivity once the data is
 * ready.
 */
class SplashAdInitCallback(private val activity: SplashActivity) : TTAdSdk.Callback {
    override fun success() {
        // No splash ad is served: the ad is over before it starts.
        activity.runOnUiThread { activity.ctaClick() }
    }

    override fun fail(code: Int, msg: String?) {
        println("ad sdk start failed: $code $msg")
        activity.runOnUiThread { activity.ctaClick() }
    }
}
