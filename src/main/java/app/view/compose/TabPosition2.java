package app.view.compose;

import androidx.compose.ui.unit.Dp;

/**
 * Value type; equality and hash cover left, width and contentWidth.
 */
public final class TabPosition2 {
    public final float left;
    public final float width;
    public final float contentWidth;

    public TabPosition2(float left, float width, float contentWidth) {
        this.left = left;
        this.width = width;
        this.contentWidth = contentWidth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabPosition2)) {
            return false;
        }
        TabPosition2 tabPositions = (TabPosition2) other;
        if (!Dp.equals_impl0(this.left, tabPositions.left) || !Dp.equals_impl0(this.width, tabPositions.width) || !Dp.equals_impl0(this.contentWidth, tabPositions.contentWidth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode_impl = Dp.hashCode_impl(this.left) * 31;
        int widthHash = androidx.activity.a.D(this.width, iHashCode_impl, 31);
        return Dp.hashCode_impl(this.contentWidth) + widthHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TabPosition(left=");
        androidx.activity.a.w(this.left, sb, ", right=");
        // Right is derived, not stored: left 16.dp and width 80.dp print right=96.0.dp.
        float right = Dp.constructor_impl(this.left + this.width);
        sb.append((Object) Dp.toString_impl(right));
        sb.append(", width=");
        float f = this.width;
        sb.append((Object) Dp.toString_impl(f));
        sb.append(", contentWidth=");
        float f2 = this.contentWidth;
        sb.append((Object) Dp.toString_impl(f2));
        sb.append(')');
        return sb.toString();
    }
}
