/*
 * Adapts a java.util.Random from the subclass's getRandom into RandomBase's nextInt and nextBits.
 */
package util.random;

import java.util.Random;

public abstract class RandomSource extends RandomBase {
    @Override // util.random.RandomBase
    public final int nextBits(int i) {
        // Keeps the top i bits of one draw. (-i)>>31 is all ones for i from 1 to 32 but 0 for i =
        // 0, so nextBits(0) returns 0 even though the shift by 32 leaves the value unchanged.
        return (-i) >> 31 & (getRandom().nextInt() >>> (32 - i));
    }

    @Override // util.random.RandomBase
    public final int nextInt() {
        return getRandom().nextInt();
    }

    public abstract Random getRandom();
}
