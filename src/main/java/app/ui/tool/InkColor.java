/*
 * Defines two ink colors, each holding an int color value, a Compose color and its opposite.
 */
package app.ui.tool;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.enums.EnumEntries;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntriesKt;

public enum InkColor {
    Black(-16777216),
    White(-1);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int color;

    InkColor(int i) {
        this.color = i;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getColor() {
        return this.color;
    }

    /**
     * Chooses by constant, not from the int field, so changing a constructor value leaves the
     * Compose color as it is.
     */
    public final long getComposeColor_0d7_KjU() {
        switch (this) {
            case Black:
                return ColorKt.Color(0xFF444444L); // Color.DarkGray
            case White:
                return ColorKt.Color(0xFF000000L); // Color.Black
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Swaps the two constants, so calling it twice gives back the start: Black goes to White and
     * back to Black.
     */
    public final InkColor getOpposite() {
        switch (this) {
            case Black:
                return White;
            case White:
                return Black;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
