/*
 * Lists the sibling calligraphy apps, each with its Android package name and an icon file name.
 * The icon name also feeds the image URL. openShufaApp launches the app by package, or opens its
 * market page when the app cannot be launched.
 */
package app.ui.dashboard;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShufaSite {
    Galterel("com.galterel.shufa"),
    Ouyx("com.ouyangxun.dict"),
    Mifu("com.mifu.shufa"),
    Wangxz("com.wangxz.shufa"),
    Yanzq("com.yanzq.shufa"),
    Zhaomf("com.zhaomf.shufa");

    /**
     * Built once from values(), so the order matches the declaration order.
     */
    private static final EnumEntries<ShufaSite> entries = EnumEntriesKt.enumEntries(values());
    private final String pkg;

    ShufaSite(String pkg) {
        this.pkg = pkg;
    }

    public static EnumEntries<ShufaSite> getEntries() {
        return entries;
    }

    /**
     * Each of the six constants has its own case, so the default branch is reached only if a
     * constant is added without a matching icon.
     */
    public final String getIcon() {
        switch (this) {
            case Galterel:
                return "galterel_icon.png";
            case Yanzq:
                return "yzq_icon.png";
            case Mifu:
                return "mifu_logo.png";
            case Ouyx:
                return "oyx_icon.png";
            case Wangxz:
                return "wxz_icon.png";
            case Zhaomf:
                return "zmf_icon.png";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /** Opens the suite app [site] when installed, else its page in the app market. */
    public static void openShufaApp(ShufaSite site, android.content.Context context) {
        // The package manager returns null when no launchable activity exists for that package,
        // for example when the app is not installed.
        android.content.Intent launch = context.getPackageManager().getLaunchIntentForPackage(site.pkg);
        if (launch != null) context.startActivity(launch);
        else app.resource.UiHelper.openAppMarket(context, site.pkg);
    }

    public final String getPkg() {
        return this.pkg;
    }

    public final String getUrl() {
        // The URL is the icon file name appended to a fixed media path, so Galterel ends in
        // "galterel_icon.png".
        return app.resource.ServerAddress.url("https://static.example/media/" + getIcon());
    }
}
