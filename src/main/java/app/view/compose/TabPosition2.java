/*
 * Value type for one tab's placement in dp: left edge, width and content width, compared and
 * hashed field by field.
 */
package app.view.compose;

import androidx.compose.ui.unit.Dp;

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
        // Float.compare makes NaN equal to itself and 0.0 unequal to -0.0, consistent with
        // Float.hashCode below.
        if (0 != Float.compare(this.left, tabPositions.left) || 0 != Float.compare(this.width, tabPositions.width) || 0 != Float.compare(this.contentWidth, tabPositions.contentWidth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode_impl = Float.hashCode(this.left) * 31;
        int widthHash = (Float.hashCode(this.width) + iHashCode_impl) * 31;
        return Float.hashCode(this.contentWidth) + widthHash;
    }

    @Override
    public final String toString() {
        // Labelled TabPosition, with a dp suffix on every value.
        StringBuilder sb = new StringBuilder("TabPosition(left=");
        sb.append(this.left + ".dp").append(", right=");
        // right is derived, not stored, and takes no part in equals: left 10 and width 40 print as
        // right=50.0.dp.
        float right = (float) (this.left + this.width);
        sb.append((Object) (right + ".dp"));
        sb.append(", width=");
        float f = this.width;
        sb.append((Object) (f + ".dp"));
        sb.append(", contentWidth=");
        float f2 = this.contentWidth;
        sb.append((Object) (f2 + ".dp"));
        sb.append(')');
        return sb.toString();
    }
}
