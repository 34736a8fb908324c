package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;

import o3.e_2;
import o3.g_2;

/**
 * Main-thread handler shared by every DrawableCallback.
 */
public abstract class DrawableSupport {

    public static final e_2 mainHandler = w0.a.z(g_2.NONE, VipSyncScope.createHandler);

    // Unspecified when the drawable reports no intrinsic size
    public static final long intrinsicSize(Drawable drawable) {
        // A negative width or height alone is enough: 48 by -1 gives Unspecified. Zero counts as a
        // real size.
        return (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) ? Size.Companion.getUnspecified_NH_jbRc() : SizeKt.Size(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
