/*
 * Item decoration that reserves one pixel below each RecyclerView item and draws a 1px separator
 * there in the theme separator colour, indented 15dp from the left. Because lastPaint is null, the
 * last visible child gets no line. A full-width line in lastPaint would be drawn for it only if
 * that paint were set.
 */
package com.galterel.shufa.view;

import app.theme.AppColors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.UiHelper;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class SeparatorDivider extends RecyclerView.ItemDecoration {
    public final Paint lastPaint;
    public final Paint paint;
    public final float dividerHeight = 1.0f;
    /**
     * Converted from dp to pixels once, at construction.
     */
    public final int startOffset = UiHelper.dpToPxInt(15);
    public final Rect bounds = new Rect();

    public SeparatorDivider() {
        int value = ColorArgb.argbOf(AppColors.separator.getValue());
        this.lastPaint = null;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setColor(value);
        paint.setStrokeWidth(1.0f);
        this.paint = paint;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        outRect.set(0, 0, 0, (int) this.dividerHeight);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        c.save();
        int width = parent.getWidth();
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter set, the child count stands in for the item count.
        int itemCount = adapter != null ? adapter.getItemCount() : parent.getChildCount();
        int visibleCount = Math.min(parent.getChildCount(), itemCount);
        int i = 0;
        Paint paint = this.lastPaint;
        int drawCount = visibleCount;
        // Without a paint for the last item, the last child gets no divider
        if (paint == null) {
            // For example, 5 visible children give drawCount 4, so only children 0 to 3 get lines.
            drawCount = visibleCount - 1;
        }
        while (i < drawCount) {
            View childAt = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(childAt) <= itemCount - 1) {
                // Decorated bounds include the 1px bottom offset. With bounds.bottom = 200, the
                // line fills y 199 to 200, inside the reserved gap.
                parent.getDecoratedBoundsWithMargins(childAt, this.bounds);
                int bottom = this.bounds.bottom;
                float top = bottom - this.dividerHeight;
                float bottomEdge = bottom;
                int offset = this.startOffset;
                // Reached only when lastPaint is set, because otherwise the loop stops before the
                // last visible index.
                if (i == visibleCount - 1) {
                    Intrinsics.checkNotNull(paint);
                    c.drawRect(0.0f, top, width, bottomEdge, paint);
                } else {
                    c.drawRect(offset, top, width, bottomEdge, this.paint);
                }
            }
            i++;
        }
        c.restore();
    }
}
