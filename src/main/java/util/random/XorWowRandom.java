/*
 * Is a xorwow generator, meaning a five-word xorshift register plus an additive counter, built
 * from two seeds.
 */
package util.random;

import java.io.Serializable;

public final class XorWowRandom extends RandomBase implements Serializable {
    public int addend;
    public int v;
    public int w;
    public int x;
    public int y;
    public int z;

    public XorWowRandom(int seed1, int seed2) {
        int inverted = ~seed1;
        this.x = seed1;
        this.y = seed2;
        this.z = 0;
        this.w = 0;
        // v starts as the bitwise inverse of seed1, so the register is never all zeros.
        this.v = inverted;
        this.addend = (seed1 << 10) ^ (seed2 >>> 4);
        int combined = seed2 | seed1 | inverted | 0;
        if (combined == 0) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.".toString());
        }
        // Discards the first 64 outputs so the early values depend less directly on the seeds.
        for (int n = 0; n < 64; n++) {
            nextInt();
        }
    }

    @Override // util.random.RandomBase
    public final int nextBits(int i) {
        return (-i) >> 31 & (nextInt() >>> (32 - i));
    }

    @Override // util.random.RandomBase
    public final int nextInt() {
        // The oldest word is xorshifted and mixed with the newest word v. The other words shift
        // down one place, and the counter advances by 362437 before it is added to the output.
        int t = this.x;
        int shifted = t ^ (t >>> 2);
        this.x = this.y;
        this.y = this.z;
        this.z = this.w;
        int oldV = this.v;
        this.w = oldV;
        int newV = (shifted ^ (shifted << 1)) ^ oldV ^ (oldV << 4);
        this.v = newV;
        int newAddend = this.addend + 362437;
        this.addend = newAddend;
        return newV + newAddend;
    }
}
