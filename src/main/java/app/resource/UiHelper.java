/*
 * Shared Android UI helpers: Compose weight spacers, dp-to-pixel conversion, string lookup that
 * picks the traditional or simplified table from AppSettings, intents for the app market and the
 * VIP page, HTML text, system bar styling, toast-style popups and saving images to the gallery.
 * showToast and showPopup share currentPopup, so showing a new popup dismisses the one it
 * replaces. The Compose helpers follow the restart-group protocol: start a group, skip when
 * allowed, then register a lambda that reruns them. localize falls back to the key itself.
 */
package app.resource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.galterel.shufa.databinding.ToastViewBinding;
import com.galterel.shufa.model.ChineseVersion;
import com.galterel.shufa.ui.dashboard.VipActivity;

import app.calligraphy.AppSettings;
import app.ui.tool.DashboardSection;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class UiHelper {

    /**
     * Weak, so this field alone does not keep a shown popup alive. It holds the latest popup from
     * showToast or showPopup, and showPopup's posted show compares against it to drop stale
     * requests.
     */
    public static WeakReference<PopupWindow> currentPopup = new WeakReference<>(null);

    /**
     * Composable that adds a Spacer with weight 1 and fill true inside a Row, taking whatever
     * width the other children leave. changed carries the caller's change bits for the receiver.
     */
    public static final void fillRowSpace(RowScope $this$FillSpace, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$FillSpace, "<this>");
        Composer $composer = composer.startRestartGroup(-244608749);
        int dirty = changed;
        // When the caller passed no change information for the receiver in the low bits, ask the
        // composer and record 4 for changed or 2 for unchanged.
        if ((changed & 14) == 0) {
            int scopeChanged = $composer.changed($this$FillSpace) ? 4 : 2;
            dirty |= scopeChanged;
        }

        // Skips the body only when the receiver is known to be unchanged and the composer allows
        // skipping; otherwise the spacer is emitted again.
        if ((dirty & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace events are recorded only while a composition trace is active, and each start
            // is paired with an end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-244608749, dirty, -1, "com.galterel.shufa.util.FillSpace (UIHelper.kt:410)");
            }

            SpacerKt.Spacer($this$FillSpace.weight(Modifier.Companion, 1.0F, true), $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // endRestartGroup returns a scope only when this call can be restarted. Registering the
        // lambda lets Compose call back here without the parent recomposing.
        ScopeUpdateScope updateScope = $composer.endRestartGroup();
        if (updateScope != null) {
            // Recomposition reruns this through DashboardSection (route 9) with the original changed flags.
            updateScope.updateScope(new DashboardSection($this$FillSpace, changed, 9));
        }
    }

    /**
     * Column counterpart of fillRowSpace: the same skip logic, but the weighted spacer takes the
     * leftover height, and its restart lambda uses route 10.
     */
    public static final void fillColumnSpacer(ColumnScope $this$FillSpacer, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$FillSpacer, "<this>");
        Composer $composer = composer.startRestartGroup(908594243);
        int dirty = changed;
        if ((changed & 14) == 0) {
            int scopeChanged = $composer.changed($this$FillSpacer) ? 4 : 2;
            dirty |= scopeChanged;
        }

        if ((dirty & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(908594243, dirty, -1, "com.galterel.shufa.util.FillSpacer (UIHelper.kt:415)");
            }

            SpacerKt.Spacer($this$FillSpacer.weight(Modifier.Companion, 1.0F, true), $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope updateScope = $composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new DashboardSection($this$FillSpacer, changed, 10));
        }
    }

    // 将dp转换为对应的px值
    public static final float dpToPx(float dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, scaled by the system display metrics rather than
        // an activity's. At density 2.75, 16 dp gives 44 px.
        float px = TypedValue.applyDimension(1, dp, Resources.getSystem().getDisplayMetrics());
        return px;
    }

    // Whole-dp form of dpToPx, for Kotlin callers passing an Int.
    public static final float dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    //将dp转换为对应的px值(int)
    public static final int dpToPxInt(int dp) {
        // The cast truncates toward zero: 3 dp at density 1.5 is 4.5 px and returns 4.
        return (int) dpToPx((float) dp);
    }

    /**
     * Looks the key up in the table for the current ChineseVersion. In Traditional mode a missing
     * key falls back to the simplified table. A key absent everywhere is returned unchanged, so
     * the result is never null.
     */
    public static final String localize(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<this>");
        String result;
        if (AppSettings.getChineseVersion() == ChineseVersion.Traditional) {
            String value = (String) ((Map) ResourceStrings.traditionalStrings.getValue()).get(str);
            if (value == null) {
                String fallback = (String) ((Map) ResourceStrings.simplifiedStrings.getValue()).get(str);
                if (fallback == null) {
                    result = str;
                } else {
                    result = fallback;
                }
            } else {
                result = value;
            }
        } else {
            String value = (String) ((Map) ResourceStrings.simplifiedStrings.getValue()).get(str);
            if (value == null) {
                result = str;
            } else {
                result = value;
            }
        }

        return result;
    }

    public static final void openAppMarket(Context context, String appId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appId, "appId");
        try {
            Uri uri = Uri.parse("market://details?id=" + appId);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed when the context is not an
            // activity.
            intent.addFlags(268435456);
            context.startActivity(intent);
        } catch (Exception e) {
            showCenterToast(context, 0, localize("app_market_not_found"));
        }
    }

    /**
     * Starts VipActivity with an explicit intent and no FLAG_ACTIVITY_NEW_TASK, so the context is
     * expected to be an Activity.
     */
    public static final void openVipPage(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        Intent $this$openVipPage = new Intent(context, VipActivity.class);
        context.startActivity($this$openVipPage);
    }

    /**
     * Treats text as HTML when it holds a closing tag or a self-closing tag. "a<br/>b" and
     * "<b>x</b>" match, but "a<br>b" does not.
     */
    public static final boolean containsHtml(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<this>");
        return kotlin.text.StringsKt.contains(str, "</", false) || kotlin.text.StringsKt.contains(str, "/>", false);
    }

    /**
     * Parses with Html.fromHtml, using the flags overload (0, legacy mode) from API 24 and the
     * single-argument form before it, then sets the styled result.
     */
    public static final void setHtmlText(TextView $this$setHtmlText, String content) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(content, 0);
        } else {
            spanned = Html.fromHtml(content);
        }

        kotlin.jvm.internal.Intrinsics.checkNotNull(spanned);
        $this$setHtmlText.setText(spanned);
    }

    /**
     * Sets the navigation bar colour, then passes isDark to setAppearanceLightNavigationBars. true
     * asks for a light bar appearance, which draws dark icons.
     */
    public static final void setNavigationBarColor2(Activity $this$setNavigationBarColor2, int color, boolean isDark) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setNavigationBarColor2, "<this>");
        $this$setNavigationBarColor2.getWindow().setNavigationBarColor(color);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(
                $this$setNavigationBarColor2.getWindow(),
                $this$setNavigationBarColor2.getWindow().getDecorView()
        );
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(controller, "getInsetsController(...)");
        controller.setAppearanceLightNavigationBars(isDark);
    }

    /**
     * Status bar counterpart of setNavigationBarColor2; isDark has the same meaning.
     */
    public static final void setStatusBarColor2(Activity $this$setStatusBarColor2, int color, boolean isDark) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setStatusBarColor2, "<this>");
        $this$setStatusBarColor2.getWindow().setStatusBarColor(color);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(
                $this$setStatusBarColor2.getWindow(),
                $this$setStatusBarColor2.getWindow().getDecorView()
        );
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(controller, "getInsetsController(...)");
        controller.setAppearanceLightStatusBars(isDark);
    }

    /**
     * 0 is VISIBLE and 8 is GONE, so a hidden view also gives up its layout space.
     */
    public static final void setVisible(View $this$setVisible, boolean visible) {
        $this$setVisible.setVisibility(visible ? 0 : 8);
    }

    /**
     * With an Activity, builds a custom popup from ToastViewBinding over the decor view; otherwise
     * falls back to a system Toast. A duration of 1 means long. Gravity 80 (BOTTOM) picks the
     * lowered position, and any other value is centred.
     */
    public static final void showToast(
            Context context,
            String msg,
            int duration,
            int gravity
    ) {
        if (context instanceof Activity) {
            View decorView = ((Activity) context).getWindow().getDecorView();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
            ToastViewBinding binding = ToastViewBinding.inflate(LayoutInflater.from(decorView.getContext()));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            TextView text = binding.text;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "text");
            // HTML is rendered only when containsHtml finds tags; plain text is set as it is.
            if (containsHtml(msg)) {
                setHtmlText(text, msg);
            } else {
                text.setText(msg);
            }

            View root = binding.getRoot();
            // Measuring with unspecified specs (0) gives the wrap-content size the popup window
            // needs, since the view is not attached yet.
            root.measure(0, 0);
            int w = root.getMeasuredWidth();
            int h = root.getMeasuredHeight();
            // Centre of the toast, used as the point the exit animation shrinks toward.
            float pivotX = (float) w / 2.0F;
            float pivotY = (float) h / 2.0F;
            PopupWindow popupWindow = new PopupWindow(root, w, h);
            // Gravity 80 still anchors at centre (17) but is offset by a quarter of the screen
            // height plus a quarter of the toast height. A 2400 px screen and a 120 px toast give
            // 600 + 30 = 630.
            if (gravity == 80) {
                int margin = Resources.getSystem().getDisplayMetrics().heightPixels / 4;
                popupWindow.showAtLocation(decorView, 17, 0, h / 4 + margin);
            } else {
                popupWindow.showAtLocation(decorView, 17, 0, 0);
            }
            popupWindow.setWindowLayoutType(Build.VERSION.SDK_INT >= 26 ? 2038 : 2005); // TYPE_APPLICATION_OVERLAY : TYPE_TOAST
            // A long toast lasts 2200 ms and any other 1200 ms. The exit is posted 200 ms early so
            // its 200 ms animation ends on that mark: for a long toast it starts at 2000 and
            // dismisses at 2200.
            long delay = duration == 1 ? 2200L : 1200L;
            root.postDelayed(new ToastExitAnimation(pivotX, pivotY, binding, popupWindow), delay - 200L);
            // The previous popup is dismissed only after the new one is shown, and the new one
            // then becomes the tracked popup.
            PopupWindow previous = (PopupWindow) currentPopup.get();
            if (previous != null) {
                previous.dismiss();
            }

            currentPopup = new WeakReference<>(popupWindow);
        } else {
            // Without an Activity there is no decor view to anchor a popup, so a system toast is
            // used with the given duration and gravity.
            Toast toast = Toast.makeText(context, msg, duration); // 系统toast
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
    }

    public static void showBottomToast(Context context, String msg) { // 底部toast
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        // Long duration with gravity 80, which takes the lowered-position branch in showToast.
        showToast(context, msg, 1, 80);
    }

    public static final void showCenterToast(Context context, int duration, String msg) { // 居中toast
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        // Gravity 17 (CENTER) shows the popup centred. duration is passed through: 1 is long, and
        // anything else gives the 1200 ms form.
        showToast(context, msg, duration, 17);
    }

    /** The (context, duration, msg) order some callers use: a centred toast, as showCenterToast. */
    public static final void showToast(Context context, int duration, String msg) {
        showCenterToast(context, duration, msg);
    }

    /**
     * Shows text (plain or HTML) in a toast-styled popup above the bottom bar of the activity,
     * replacing the previous popup. It stays until the caller dismisses it through currentPopup.
     */
    public static final void showPopup(Activity activity, String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        View decorView = activity.getWindow().getDecorView();
        ToastViewBinding binding = ToastViewBinding.inflate(LayoutInflater.from(activity));
        // Null text skips the HTML check and goes to setText, leaving the toast empty.
        if (text != null && containsHtml(text)) {
            setHtmlText(binding.text, text);
        } else {
            binding.text.setText(text);
        }
        View root = binding.getRoot();
        root.measure(0, 0);
        PopupWindow popupWindow = new PopupWindow(root, root.getMeasuredWidth(), root.getMeasuredHeight());
        // The tracked popup is replaced before the show is attempted. An older popup whose show is
        // still posted then fails the identity check below and never appears.
        PopupWindow previous = (PopupWindow) currentPopup.get();
        if (previous != null) {
            previous.dismiss();
        }
        currentPopup = new WeakReference<>(popupWindow);
        // 81 is BOTTOM | CENTER_HORIZONTAL; 120 dp keeps the bottom bar uncovered.
        Runnable show = () -> {
            // Skips showing when the activity is finishing or a newer popup has taken over since
            // this was posted.
            if (!activity.isFinishing() && currentPopup.get() == popupWindow) {
                popupWindow.showAtLocation(decorView, 81, 0, dpToPxInt(120));
            }
        };
        // Without a window token the decor view is not attached, and showAtLocation cannot place a
        // window. The show therefore waits in the view's queue until the view is attached.
        if (decorView.getWindowToken() != null) {
            show.run();
        } else {
            decorView.post(show);
        }
    }

    /**
     * Shows or hides only the navigation bars through the insets controller; the status bar is
     * left as it is.
     */
    public static final void setNavigationBarsVisible(Activity $this$setNavigationBarsVisible, boolean visible) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setNavigationBarsVisible, "<this>");
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(
                $this$setNavigationBarsVisible.getWindow(),
                $this$setNavigationBarsVisible.getWindow().getDecorView()
        );
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(controller, "getInsetsController(...)");
        if (visible) {
            controller.show(WindowInsetsCompat.Type.navigationBars());
        } else {
            controller.hide(WindowInsetsCompat.Type.navigationBars());
        }
    }

    /** Sets the status and navigation bars to one colour; lightBars draws dark icons on them. */
    public static final void applySystemBars(Activity activity, int color, boolean lightBars) {
        setStatusBarColor2(activity, color, lightBars);
        setNavigationBarColor2(activity, color, lightBars);
    }

    /**
     * Copies an image file into the shared Pictures collection, in a folder named after the app
     * (through MediaStore; RELATIVE_PATH from Android 10), and toasts whether it worked. Meant to
     * run off the main thread; the toast is posted to it.
     */
    public static final boolean saveToGallery(Activity activity, java.io.File file) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        // inJustDecodeBounds reads only the header to learn the MIME type, without loading pixels.
        // A file that cannot be decoded leaves the type null, and image/jpeg is assumed.
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(file.getPath(), bounds);
        String mime = bounds.outMimeType != null ? bounds.outMimeType : "image/jpeg";
        String name = file.getName();
        // A name without an extension gets the MIME subtype: "sign" with image/png becomes
        // "sign.png".
        if (name.indexOf('.') < 0) {
            name = name + "." + mime.substring(mime.indexOf('/') + 1);
        }
        // The album folder is the app's label as the package manager shows it.
        String folder = String.valueOf(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, mime);
        // From API 29 the item goes under Pictures/<label> by relative path and stays pending,
        // hidden from other apps, until the copy finishes. Earlier versions need an absolute file
        // path, so the folder is created first.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(android.provider.MediaStore.Images.Media.RELATIVE_PATH, android.os.Environment.DIRECTORY_PICTURES + "/" + folder);
            values.put(android.provider.MediaStore.Images.Media.IS_PENDING, 1);
        } else {
            java.io.File dir = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), folder);
            dir.mkdirs();
            values.put(android.provider.MediaStore.Images.Media.DATA, new java.io.File(dir, name).getPath());
        }
        android.content.ContentResolver resolver = activity.getContentResolver();
        Uri uri = null;
        boolean saved = false;
        try {
            // insert returns null on failure, which leaves saved false without throwing.
            uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (java.io.OutputStream out = resolver.openOutputStream(uri);
                     java.io.InputStream in = new java.io.FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // Copies in 8 KB chunks until read reports the end of the stream.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                // Clearing IS_PENDING publishes the finished image.
                if (Build.VERSION.SDK_INT >= 29) {
                    android.content.ContentValues done = new android.content.ContentValues();
                    done.put(android.provider.MediaStore.Images.Media.IS_PENDING, 0);
                    resolver.update(uri, done, null, null);
                }
                saved = true;
            }
        } catch (Exception e) {
            // On any failure after the insert, the partly written entry is deleted so no broken
            // item stays in the gallery.
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
        }
        // The message comes from LocaleText.pick, given a simplified and a traditional form.
        String msg = saved
                ? app.locale.LocaleText.pick("图片已保存到相册", "圖片已保存到相冊")
                : app.locale.LocaleText.pick("图片保存失败", "圖片保存失敗");
        // With an Activity context, showCenterToast takes the custom-popup path of showToast.
        activity.runOnUiThread(() -> showCenterToast(activity, 0, msg));
        return saved;
    }
}
