/*
 * Walks an int progression from start toward end by step and yields end as its last value. nextInt
 * stops only when a value equals end exactly, so end must be reachable from start in whole steps.
 */
package app.range;

import java.util.NoSuchElementException;

import collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int end;
    public boolean hasRemaining;
    public int next;
    public final int step;

    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean hasRemaining = true;
        // A positive step with start past end, or a non-positive step with start below end, yields
        // no elements.
        if (step > 0 ? start > end : start < end) {
            hasRemaining = false;
        }
        this.hasRemaining = hasRemaining;
        this.next = !hasRemaining ? end : start;
    }

    public boolean hasNext() {
        return hasRemaining;
    }

    public int nextInt() {
        int value = next;
        // With start 1, end 5 and step 2, this yields 1, 3, 5. Reaching end clears hasRemaining,
        // and another call then throws.
        if (value == end) {
            if (!hasRemaining) {
                throw new NoSuchElementException();
            }
            hasRemaining = false;
        } else {
            next = value + step;
        }
        return value;
    }
}
