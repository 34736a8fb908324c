/*
 * Marker type for float ranges that adds nothing to the ClosedRange bounds.
 */
package app.range;

public interface FloatRange extends ClosedRange {}
