package app.uri;

import android.graphics.Bitmap;
import android.net.Uri;

import app.collections.ListUtils;
import app.image.ImageUtils;
import app.text.StringUtils;
import app.util2.Checks;

/* Kind 1 matches file URIs outside the asset folder; any other kind matches android.resource URIs. */
public final class ResourceUriFilter implements UriFilter {

    /**
     * 1 selects the file-URI check; every other value, including 0 and negatives, selects the
     * android.resource check.
     */
    public final int kind;

    public ResourceUriFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean matches(Uri uri) {
        switch (this.kind) {
            case 1: {
                Bitmap.Config[] configs = ImageUtils.BITMAP_CONFIGS;
                // A file URI whose first path segment is android_asset never matches, even when it
                // ends in '/'.
                boolean isAsset = Checks.areEqual(uri.getScheme(), "file")
                        && Checks.areEqual((String) ListUtils.firstOrNull(uri.getPathSegments()), "android_asset");
                if (!isAsset) {
                    String scheme = uri.getScheme();
                    // A URI with no scheme is treated like a file URI.
                    if (scheme == null || Checks.areEqual(scheme, "file")) {
                        String path = uri.getPath();
                        if (path == null) {
                            path = "";
                        }
                        // Only paths ending in '/' with at least one segment match: "/sdcard/dir/"
                        // matches, while "/" and "/sdcard/a.png" do not.
                        if (StringUtils.endsWith(path, '/') && (String) ListUtils.firstOrNull(uri.getPathSegments()) != null) {
                            return true;
                        }
                    }
                }
                return false;
            }
            default:
                if (Checks.areEqual(uri.getScheme(), "android.resource")) {
                    String authority = uri.getAuthority();
                    if (!(authority == null || StringUtils.isBlank(authority)) && uri.getPathSegments().size() == 2) {
                        return true;
                    }
                }
                return false;
        }
    }
}
