package app.ui.tool;

import androidx.compose.ui.graphics.Color;

import app.enums.EntryList;
import app.error.NoBranchMatchedException;
import app.util2.UtilsKt;

/**
 * Ink colour setting. It is stored by enum name, so renaming a constant changes the stored value.
 */
public enum InkColor {
    Black(-16777216),
    White(-1);

    private static final EntryList ENTRIES = UtilsKt.enumEntries(values());
    private final int color;

    InkColor(int i) {
        this.color = i;
    }

    public static EntryList getEntries() {
        return ENTRIES;
    }

    public final int getColor() {
        return this.color;
    }

    /**
     * Maps to a Compose colour separately from getColor, so the two need not agree.
     */
    public final long getComposeColor_0d7_KjU() {
        switch (this) {
            case Black:
                return Color.Companion.getDarkGray_0d7_KjU();
            case White:
                return Color.Companion.getBlack_0d7_KjU();
            default:
                throw new NoBranchMatchedException();
        }
    }

    /**
     * Swaps the two values, so calling it twice gives back the starting colour.
     */
    public final InkColor getOpposite() {
        switch (this) {
            case Black:
                return White;
            case White:
                return Black;
            default:
                throw new NoBranchMatchedException();
        }
    }
}
