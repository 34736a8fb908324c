/*
 * Exposes the start and inclusive end of a range as Comparable values.
 */
package app.range;

public interface ClosedRange {
    Comparable getEndInclusive();

    Comparable getStart();
}
