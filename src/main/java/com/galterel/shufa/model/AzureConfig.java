/*
 * Holds the remote app configuration: update info, an announcement message, APK download settings,
 * ad and watermark switches, and login expiry. hasUpdate and hasMessage compare the received
 * version codes with the build's code 9. showUpdateDialog and showMessageDialog turn the same
 * fields into dialogs on a shared ConfirmDialogState. getUpdateMessage builds the update text as
 * HTML. When APK downloads are enabled, the URL and text come from the global AppSettings.config
 * rather than from this instance.
 */
package com.galterel.shufa.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.Alignment;

import actions.AppUpdateHandler;
import app.ui.actions.UiActionHandler;
import app.calligraphy.AppSettings;
import app.ui.compose2.ActionLambda;
import widget.ConfirmDialogState;
import app.locale.LocaleText;
import app.resource.UiHelper;

@Keep
@StabilityInferred(parameters = 0)
public final class AzureConfig {
    public static final int $stable = 8;
    private String androidNewest;
    private Integer androidNewestCode;
    private String androidUpdate;
    /**
     * These are the defaults when the received configuration omits a field: ads and image
     * watermarks on, logins expiring after 90 days, and the other flags off.
     */
    private boolean showAdAndroid = true;
    private String message;
    private String messageUrl;
    /**
     * This is the lowest build version code allowed to see the message. The default 0 lets this
     * build see it once message and messageUrl are set.
     */
    private int messageMinVersionCode;
    private String apk;
    private String apkUrl;
    private boolean useApk;
    private boolean useAzureHttpSmsApi;
    private boolean singleWatermark;
    private boolean puzzleWatermark;
    private boolean imageWatermark = true;
    private int loginExpiredDays = 90;

    /**
     * Shows the message text with a localized info title, a localized cancel label and a fixed
     * confirm label. The ActionLambda built from this config and the context is passed as the
     * dialog's action.
     */
    public final void showMessageDialog(Context context, ConfirmDialogState appDialogData) {
        ConfirmDialogState.show(appDialogData, message, UiHelper.localize("info"), UiHelper.localize("cancel"), "好",
                null, null, false, null,
                new ActionLambda(1, this, context), 240);
    }

    public final void showUpdateDialog(Context context, ConfirmDialogState appDialogData) {
        final String message = getUpdateMessage();

        // With useApk off, or with no APK URL available, the update is handed to AppUpdateHandler
        // with this instance's message.
        if (useApk) {
            AzureConfig currentConfig = AppSettings.config;
            String url;
            // A missing global config and a null apkUrl both become an empty URL, which sends
            // control to the AppUpdateHandler branch below.
            if (currentConfig == null || (url = currentConfig.getApkUrl()) == null) {
                url = "";
            }
            if (url.length() > 0) {
                AzureConfig config = AppSettings.config;
                String message1 = message;
                // getUpdateMessage never returns null, so whenever a global config exists its text
                // replaces the one built from this instance.
                if (config != null) {
                    String updateMessage = config.getUpdateMessage();
                    if (updateMessage != null) {
                        message1 = updateMessage;
                    }
                }
                String title = UiHelper.localize("app_update");
                String cancel = UiHelper.localize("cancel");
                Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
                // Shows a start-aligned dialog titled app_update whose confirm button is labelled
                // download_update_app. The UiActionHandler receives the URL and the dialog state.
                ConfirmDialogState.show(appDialogData, message1, title, cancel, UiHelper.localize("download_update_app"), horizontalAlignment, null, true,
                        null, new UiActionHandler(context, url, appDialogData, 0), 160);
            } else {
                AppUpdateHandler.show(context, appDialogData, message);
            }
        } else {
            AppUpdateHandler.show(context, appDialogData, message);
        }
    }

    public final String getAndroidNewest() {
        return androidNewest;
    }

    public final Integer getAndroidNewestCode() {
        return androidNewestCode;
    }

    public final String getAndroidUpdate() {
        return androidUpdate;
    }

    public final String getApk() {
        return apk;
    }

    public final String getApkUrl() {
        return apkUrl;
    }

    public final boolean getImageWatermark() {
        return imageWatermark;
    }

    public final int getLoginExpiredDays() {
        return loginExpiredDays;
    }

    public final String getMessage() {
        return message;
    }

    public final int getMessageMinVersionCode() {
        return messageMinVersionCode;
    }

    public final String getMessageUrl() {
        return messageUrl;
    }

    public final boolean getPuzzleWatermark() {
        return puzzleWatermark;
    }

    public final boolean getShowAdAndroid() {
        return showAdAndroid;
    }

    public final boolean getSingleWatermark() {
        return singleWatermark;
    }

    public final String getUpdateMessage() {
        // Builds a bold heading with the newest version name, then a line break, then the update
        // notes. With androidNewest "2.1" and androidUpdate "Bug fixes", a simplified-Chinese user
        // gets "<b>发现新版本: 2.1</b><br />Bug fixes". Missing values become 未知 and an empty string,
        // so the result is never null.
        StringBuilder append = new StringBuilder("<b>").append(LocaleText.select("发现新版本", "發現新版本")).append(": ");
        String str = androidNewest;
        if (str == null) {
            str = "未知";
        }
        String message = androidUpdate;
        return append.append(str).append("</b><br />").append(message == null ? "" : message).toString();
    }

    public final boolean getUseApk() {
        return useApk;
    }

    public final boolean getUseAzureHttpSmsApi() {
        return useAzureHttpSmsApi;
    }

    // 9 is the version code of this build
    public final boolean hasMessage() {
        // TextUtils.isEmpty treats null and "" alike, so both texts must be present. A
        // messageMinVersionCode of 9 still shows the message, while 10 hides it.
        return (TextUtils.isEmpty(message) || TextUtils.isEmpty(messageUrl) || 9 < messageMinVersionCode) ? false : true;
    }

    // 9 is the version code of this build
    public final boolean hasUpdate() {
        Number androidNewestCode = this.androidNewestCode;
        // A missing code means no update, a code of 10 or more means an update, and 9 or less does
        // not.
        return androidNewestCode != null && 9 < androidNewestCode.intValue();
    }

    public final void setAndroidNewest(String androidNewest) {
        this.androidNewest = androidNewest;
    }

    public final void setAndroidNewestCode(Integer androidNewestCode) {
        this.androidNewestCode = androidNewestCode;
    }

    public final void setAndroidUpdate(String androidUpdate) {
        this.androidUpdate = androidUpdate;
    }

    public final void setApk(String apk) {
        this.apk = apk;
    }

    public final void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public final void setImageWatermark(boolean imageWatermark) {
        this.imageWatermark = imageWatermark;
    }

    public final void setLoginExpiredDays(int loginExpiredDays) {
        this.loginExpiredDays = loginExpiredDays;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMessageMinVersionCode(int messageMinVersionCode) {
        this.messageMinVersionCode = messageMinVersionCode;
    }

    public final void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public final void setPuzzleWatermark(boolean puzzleWatermark) {
        this.puzzleWatermark = puzzleWatermark;
    }

    public final void setShowAdAndroid(boolean showAdAndroid) {
        this.showAdAndroid = showAdAndroid;
    }

    public final void setSingleWatermark(boolean singleWatermark) {
        this.singleWatermark = singleWatermark;
    }

    public final void setUseApk(boolean useApk) {
        this.useApk = useApk;
    }

    public final void setUseAzureHttpSmsApi(boolean useAzureHttpSmsApi) {
        this.useAzureHttpSmsApi = useAzureHttpSmsApi;
    }
}
