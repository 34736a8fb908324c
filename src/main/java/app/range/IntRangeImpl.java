/*
 * Int range with step 1 built on IntProgression. It adds a membership test, boxed bounds, and
 * equality and hashing in which all empty ranges are alike.
 */
package app.range;

public final class IntRangeImpl extends IntProgression implements ClosedRange {
    /**
     * Start 1 and end 0 make first greater than last, so isEmpty is true.
     */
    public static final IntRangeImpl EMPTY = new IntRangeImpl(1, 0);

    public IntRangeImpl(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public boolean contains(int value) {
        // An empty range contains nothing, since no value is both at least first and at most last.
        return first <= value && value <= last;
    }

    public Integer getEndInclusive() {
        return last;
    }

    public Integer getStart() {
        return first;
    }

    public boolean equals(Object other) {
        if (other instanceof IntRangeImpl) {
            if (!isEmpty() || !((IntRangeImpl) other).isEmpty()) {
                IntRangeImpl otherRange = (IntRangeImpl) other;
                if (first != otherRange.first) return false;
                if (last != otherRange.last) return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A range with first 2 and last 5 hashes to 2*31+5 = 67. Empty ranges hash to -1 to agree
        // with equals.
        return isEmpty() ? -1 : (first * 31) + last;
    }

    public boolean isEmpty() {
        return first > last;
    }

    public String toString() {
        return first + ".." + last;
    }
}
