/*
 * Classifies a Uri by its scheme, authority and path segments, using one of two tests fixed at
 * construction.
 */
package app.uri;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/* Kind 1 matches file URIs outside the asset folder; any other kind matches android.resource URIs. */
public final class ResourceUriFilter implements UriFilter {

    public final int kind;

    public ResourceUriFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean matches(Uri uri) {
        switch (this.kind) {
            case 1: {
                // A file URI whose first path segment is android_asset never matches.
                boolean isAsset = Intrinsics.areEqual(uri.getScheme(), "file")
                        && Intrinsics.areEqual((String) CollectionsKt.firstOrNull(uri.getPathSegments()), "android_asset");
                if (!isAsset) {
                    String scheme = uri.getScheme();
                    // A missing scheme counts as file, so bare paths qualify too.
                    if (scheme == null || Intrinsics.areEqual(scheme, "file")) {
                        String path = uri.getPath();
                        if (path == null) {
                            path = "";
                        }
                        if (StringsKt.endsWith(path, '/', false) && (String) CollectionsKt.firstOrNull(uri.getPathSegments()) != null) {
                            return true;
                        }
                    }
                }
                return false;
            }
            default:
                if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
                    String authority = uri.getAuthority();
                    if (!(authority == null || StringsKt.isBlank(authority)) && uri.getPathSegments().size() == 2) {
                        return true;
                    }
                }
                return false;
        }
    }
}
