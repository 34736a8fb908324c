/*
 * Holds a pair of float bounds and derives emptiness, equality, hashing and text form from them.
 * The bounds are boxed to Float when read through ClosedRange.
 */
package app.range;

public final class FloatRangeImpl implements FloatRange {
    public final float start;
    public final float endInclusive;

    public FloatRangeImpl(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    // Negated comparison so that NaN bounds make the range empty.
    public boolean isEmpty() {
        return !(start <= endInclusive);
    }

    /**
     * Compares through floatValue, so any Number works, but a non-Number argument throws
     * ClassCastException.
     */
    public boolean lessThanOrEqual(Comparable a, Comparable b) {
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }

    public boolean equals(Object other) {
        if (other instanceof FloatRangeImpl) {
            // Two empty ranges are equal whatever their bounds. For example, 2..1 equals 5..0.
            if (!isEmpty() || !((FloatRangeImpl) other).isEmpty()) {
                FloatRangeImpl otherRange = (FloatRangeImpl) other;
                // The bounds are compared only when at least one side is non-empty.
                if (!(start == otherRange.start)) return false;
                if (!(endInclusive == otherRange.endInclusive)) return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public Comparable getEndInclusive() {
        return endInclusive;
    }

    @Override
    public Comparable getStart() {
        return start;
    }

    public int hashCode() {
        // Every empty range hashes to -1, which matches equals treating all empty ranges as one.
        return isEmpty() ? -1 : Float.floatToIntBits(endInclusive) + Float.floatToIntBits(start) * 31;
    }

    public String toString() {
        return start + ".." + endInclusive;
    }
}
