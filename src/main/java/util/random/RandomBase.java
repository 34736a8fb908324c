/*
 * Holds the shared bounded-integer logic and picks the platform randomness source once, when the
 * class loads. Subclasses supply nextInt and nextBits, and nextInt(bound) builds on these two.
 */
package util.random;

import app.util.device.DeviceInfo;
import util.platform.LegacyRandom;

public abstract class RandomBase {
    public static final RandomSource platformRandom;
    /**
     * Forwards every call to platformRandom.
     */
    public static final RandomDelegate serializableRandom = new RandomDelegate();

    // Below API 34 a per-thread java.util.Random is used; otherwise, or if the level is unknown, LegacyRandom.
    static {
        Integer num;
        boolean belowApi34;
        num = DeviceInfo.SDK_INT;
        if (num != null) {
            belowApi34 = true;
            if (num.intValue() >= 34) {
                belowApi34 = false;
            }
        } else {
            belowApi34 = false;
        }
        platformRandom = belowApi34 ? new DefaultRandom() : new LegacyRandom();
    }

    public abstract int nextBits(int i);

    public abstract int nextInt();

    public int nextInt(int i) {
        int bound;
        boolean inRange;
        if (i > 0) {
            bound = 0 + i;
            if (bound <= 0 && bound != Integer.MIN_VALUE) {
                int nextInt;
                do {
                    nextInt = nextInt();
                    if (nextInt >= 0 && nextInt < i) {
                        inRange = true;
                    } else {
                        inRange = false;
                    }
                } while (!inRange);
                return nextInt;
            }
            // A power-of-two bound takes exactly that many random bits. For a bound of 8,
            // numberOfLeadingZeros(8) is 28, so nextBits(3) gives a value from 0 to 7.
            if (((-bound) & bound) == bound) {
                return 0 + nextBits(31 - Integer.numberOfLeadingZeros(bound));
            }
            int bits;
            int remainder;
            // Rejects samples from the incomplete last block to keep the result uniform.
            do {
                // Shifting right by one leaves a non-negative 31-bit value.
                bits = nextInt() >>> 1;
                remainder = bits % bound;
            } while ((bits - remainder) + (bound - 1) < 0);
            return 0 + remainder;
        }
        // A bound of zero or less throws, with the empty range [0, bound) in the message.
        Integer from = 0;
        Integer until = Integer.valueOf(i);
        String str = "Random range is empty: [" + from + ", " + until + ").";
        throw new IllegalArgumentException(str.toString());
    }
}
