/*
 * Shared setup for the app's activities. Before the base onCreate it locks the screen to portrait
 * on screens that are not large, unless the subclass opts out. After that it hides the soft
 * keyboard, sets enter and exit animations, and registers the optional localeChangeReceiver for
 * three in-process broadcast actions. The font scale is limited in attachBaseContext, which runs
 * before onCreate. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.galterel.shufa.view;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galterel.shufa.ui.article.PdfActivity;

import app.ui.dashboard.ChineseVersionSetting;
import app.ui.dashboard.SettingKey;

import app.locale.AppUtils;

import app.resource.LocaleUtil;
import app.resource.UiHelper;

import java.lang.ref.WeakReference;

import app.view.compose.ActionReceiver;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class BaseActivity extends ComponentActivity {
    public static final int NO_ORIENTATION_LOCK = 0;
    /**
     * Registered only if it is already non-null when onCreate runs, so a subclass must assign it
     * before calling this onCreate. A value set afterwards receives no broadcasts.
     */
    public ActionReceiver localeChangeReceiver;

    public boolean isPortraitAllowed() {
        // Returns false only for PdfActivity instances. It is not final, so subclasses can
        // override it to opt out of the portrait lock.
        return !(this instanceof PdfActivity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        SettingKey.Companion.getClass();
        // If the current Chinese version is null, this check throws NullPointerException before
        // any other setup runs.
        Intrinsics.checkNotNullParameter(ChineseVersionSetting.getChineseVersion(), "version");
        // Lock to portrait unless the screen is large or the screen opts out
        boolean portrait = !LocaleUtil.isLargeScreen() && isPortraitAllowed();
        try {
            // Orientation is requested before super.onCreate. A failure is only printed, so
            // creation carries on in whatever orientation the system picks.
            setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(bundle);
        // Keeps the soft keyboard hidden when the window first gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Passes two animation resource ids as the enter and exit animations for opening this
        // activity.
        overridePendingTransition(2130772038, 2130772039);
        ActionReceiver actionReceiver = this.localeChangeReceiver;
        if (actionReceiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.galterel.shufa.LOCALE_CHANGE");
            intentFilter.addAction("com.galterel.shufa.TERMINATE");
            intentFilter.addAction("com.galterel.shufa.HOME_CHANGE");
            // LocalBroadcastManager delivers only broadcasts sent within this process, and only
            // until onDestroy unregisters the receiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, intentFilter);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (isFinishing()) {
            WeakReference popup = UiHelper.currentPopup;
            // The closing transition is overridden only when the activity is actually finishing,
            // not on every pause.
            overridePendingTransition(2130772037, 2130772040);
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        AppUtils.limitFontScale(this, context);
        super.attachBaseContext(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActionReceiver actionReceiver = this.localeChangeReceiver;
        if (actionReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
        }
    }
}
