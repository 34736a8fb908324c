/*
 * Bridges a Drawable's callbacks to a DrawablePainter: redraw requests update values on the
 * painter, and animation frames are posted to or removed from the shared Handler held in
 * DrawableSupport.
 */
package app.drawable;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.ui.geometry.Size;

import com.google.accompanist.drawablepainter.DrawablePainter;

public final class DrawableCallback implements Drawable.Callback {

    public final DrawablePainter painter;

    public DrawableCallback(DrawablePainter drawablePainter) {
        this.painter = drawablePainter;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "d");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runnable, "what");
        ((Handler) DrawableSupport.mainHandler.getValue()).removeCallbacks(runnable);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable drawable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "d");
        DrawablePainter drawablePainter = this.painter;
        // Reads b_3 as a Number, adds one and writes it back, so each call yields a new value even
        // when nothing else changed. c is then set from a_4's intrinsic size, not from the
        // drawable passed in, which is only null-checked.
        drawablePainter.b_3.setValue(Integer.valueOf(((Number) drawablePainter.b_3.getValue()).intValue() + 1));
        drawablePainter.c.setValue(Size.box_impl(DrawableSupport.intrinsicSize(drawablePainter.a_4)));
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "d");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runnable, "what");
        ((Handler) DrawableSupport.mainHandler.getValue()).postAtTime(runnable, when);
    }
}
