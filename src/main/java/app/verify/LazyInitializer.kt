package app.verify

import android.app.Activity
import appcontext.AppContextHolder
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

/**
 * Helpers the login page's activity creates lazily, by kind: 0 the start-up task that asks the
 * one-tap SDK whether one-tap login is available (the stand-in says no, so the SMS / password tabs
 * stay); 1 and 5 the activity-result / new-intent handlers and 4 the code-sent callback, which have
 * nothing to do without one-tap login.
 */
class LazyInitializer(private val activity: Activity, private val kind: Int) : () -> Thread {
    override fun invoke(): Thread = when (kind) {
        0 -> Thread {
            PhoneNumberAuthHelper.getInstance(AppContextHolder.context(), object : TokenResultListener {
                override fun onTokenSuccess(result: String) {}
                override fun onTokenFailed(result: String) {}
            }).checkEnvAvailable(2)
        }
        else -> Thread {}
    }
}

/** The find-back page's lazily made helpers (same kinds as [LazyInitializer]). */
typealias FilterEntry = LazyInitializer

/** Lock handles that hold a verify page open while a request runs, by activity name. */
object VipSyncScope {
    @JvmField val activeLockHandles: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()
}
