/*
 * Supplies randomness through a java.util.Random created separately for each thread.
 */
package util.random;

import java.util.Random;

public final class DefaultRandom extends RandomSource {
    /**
     * Kind 0 selects the per-thread Random.
     */
    public final PerThreadFactory randomHolder = new PerThreadFactory(0);

    @Override // util.random.RandomSource
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        return (Random) obj;
    }
}
