/*
 * Locale and screen-size queries on the app context. The screen flags are Kotlin lazies, so each
 * is computed on first read and then cached.
 */
package app.resource;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import appcontext.AppContextHolder;

public abstract class LocaleUtil {

    public static final kotlin.Lazy largeScreenFlag = kotlin.LazyKt.lazy(ResourceProvider.TABLET_CHECK_ALT);

    public static final kotlin.Lazy tabletFlag = kotlin.LazyKt.lazy(ResourceProvider.TABLET_CHECK);

    /**
     * Upper-case tags, in both hyphen and underscore form.
     */
    public static final String[] traditionalLocaleTags = new String[]{"ZH-TW", "ZH-HK", "ZH_TW", "ZH_HK"};

    /**
     * From API 24 this uses the first entry of the configuration's locale list; before that, the
     * single legacy locale field.
     */
    public static Locale getCurrentLocale() {
        Configuration config = AppContextHolder.getContext().getResources().getConfiguration();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(config, "getConfiguration(...)");
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList locales = config.getLocales();
            Locale currentLocale = locales.get(0);
            return currentLocale;
        }
        return config.locale;
    }

    public static boolean isLargeScreen() {
        return (boolean) largeScreenFlag.getValue();
    }
}
