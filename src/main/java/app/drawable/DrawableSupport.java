/*
 * Holds the lazily created Handler that DrawableCallback posts to, and turns a Drawable's
 * intrinsic width and height into a packed Compose Size.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public abstract class DrawableSupport {

    public static final Lazy mainHandler = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, VipSyncScope.createHandler);

    // Unspecified when the drawable reports no intrinsic size
    public static final long intrinsicSize(Drawable drawable) {
        // Either side below zero is enough: width 48 with height -1 gives NaN by NaN.
        return (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) ? SizeKt.Size(Float.NaN, Float.NaN) : SizeKt.Size(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
