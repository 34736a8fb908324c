/*
 * Record of a measured layout: the placeables, their coordinates, the total height and the pixel
 * gaps, with equality over all five fields.
 */
package app.view.compose;

import java.util.ArrayList;
import java.util.List;

public final class ScriptType {
    public final List placeables;
    public final List coordinates;
    public final int totalHeight;
    public final int xGap;
    public final int yGap;

    /**
     * The lists are stored as given, not copied, so later changes to them show through equals,
     * hashCode and toString.
     */
    public ScriptType(ArrayList placeables, ArrayList coordinates, int totalHeight, int xGap, int yGap) {
        this.placeables = placeables;
        this.coordinates = coordinates;
        this.totalHeight = totalHeight;
        this.xGap = xGap;
        this.yGap = yGap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScriptType)) {
            return false;
        }
        ScriptType autoLayoutCoordinates = (ScriptType) other;
        // areEqual compares the lists null-safely through their equals, so two records with equal
        // contents match.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.placeables, autoLayoutCoordinates.placeables) && kotlin.jvm.internal.Intrinsics.areEqual(this.coordinates, autoLayoutCoordinates.coordinates) && this.totalHeight == autoLayoutCoordinates.totalHeight && this.xGap == autoLayoutCoordinates.xGap && this.yGap == autoLayoutCoordinates.yGap;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls hashCode on both lists directly, so it throws
        // NullPointerException when either list is null.
        return (((((((this.placeables.hashCode() * 31) + this.coordinates.hashCode()) * 31) + this.totalHeight) * 31) + this.xGap) * 31) + this.yGap;
    }

    @Override
    public final String toString() {
        // Prints with the label AutoLayoutCoordinates.
        StringBuilder sb = new StringBuilder("AutoLayoutCoordinates(placeables=");
        sb.append(this.placeables);
        sb.append(", coordinates=");
        sb.append(this.coordinates);
        sb.append(", totalHeight=");
        sb.append(this.totalHeight);
        sb.append(", xGap=");
        sb.append(this.xGap);
        sb.append(", yGap=");
        return sb.append(this.yGap).append(')').toString();
    }
}
