/*
 * Shows the splash screen and decides when to open MainActivity. The launch needs both
 * splashSkipAdFinished and initCompleted, and mainActivityLaunched keeps it to one launch.
 * Logged-out users with ads enabled and privacy terms accepted get a TTAdSdk splash ad placed in
 * adLayout through AdHolder, and ctaClick ends that path. Every other user is marked finished at
 * once. InitViewModel.initialize runs on IO only after the privacy terms are accepted.
 */
package com.galterel.shufa

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.galterel.shufa.databinding.ActivitySplashBinding
import app.locale.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.ActionButton
import screen.AdHolder
import screen.SplashAdInitCallback
import app.ui.SplashContent
import app.calligraphy.AppSettings
import app.calligraphy.LoginState
import utils.DeviceUtil
import app.resource.UiHelper
import java.lang.ref.WeakReference

@SuppressLint("CustomSplashScreen")
class SplashActivity : ComponentActivity() {

    /**
     * Together these three flags gate a single MainActivity launch; every launch site sets
     * mainActivityLaunched before calling startActivity.
     */
    var splashSkipAdFinished = false
    var initCompleted = false
    var mainActivityLaunched = false
    val initViewModel: Lazy<InitViewModel> = viewModels()
    /**
     * Lazy, so the view model is created on first use, and the callback shares its progress value.
     */
    val adCallback by lazy { ActionButton(this, initViewModel.value.progress) }

    // 实例引用, 返回跳过广告
    val ctaClick: () -> Unit = {
        splashSkipAdFinished = true
        val mainActivity = MainActivity::class.java
        if (initCompleted && !mainActivityLaunched) {
            mainActivityLaunched = true
            val i = Intent(this, mainActivity)
            startActivity(i)
        }
    }

    private val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun getInitViewModel(activity: SplashActivity): InitViewModel = activity.initViewModel.value
    }

    /**
     * Applies the saved locale before the base context is attached, so resources resolved later
     * use it.
     */
    override fun attachBaseContext(newBase: Context) {
        AppUtils.setLocale(this, newBase)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppContextHolder.appContext()
        AppSettings.getChineseVersion()
        // 手机竖屏，平板不限制方向
        val orientation = if (!DeviceUtil.isTablet()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        try {
            requestedOrientation = orientation
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Edge-to-edge and non-fitting decor are set before super.onCreate and setContentView, so
        // the layout draws behind the system bars.
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.adHint.text = UiHelper.localize("ad_no_click")
        binding.composeView.setContent {
            SplashContent(this, 1)()
        }

        // The ad path is taken only when all three hold: not logged in, ads enabled, privacy terms
        // accepted.
        if (!LoginState.isLoggedIn() && AppSettings.showAds && AppSettings.isAgreePrivacyTerms()) {

            // 配置广告显示位置
            val adContainer = binding.adLayout
            // AdHolder keeps the container and a weak reference to this activity, so ad code can
            // reach them without holding the activity in memory.
            AdHolder.adLayoutHolder = adContainer
            AdHolder.adActivity = WeakReference(this)

            println("sdk: ${TTAdSdk.getAdManager().sdkVersion}")
            TTAdSdk.start(SplashAdInitCallback(this))
        } else {

            splashSkipAdFinished = true
            UiHelper.applySystemBars(this, 0, true)

            // 根据情况决定是否立即启动 MainActivity
            if (initCompleted && !mainActivityLaunched) {
                mainActivityLaunched = true
                val mainActivity = MainActivity::class.java
                val i = Intent(this, mainActivity)
                startActivity(i)
            }
        }

        // Without accepted privacy terms, initialization is not started here.
        if (AppSettings.isAgreePrivacyTerms()) {
            lifecycleScope.launch(Dispatchers.IO) {
                initViewModel.value.initialize(this@SplashActivity)
            }
        }
    }
}
