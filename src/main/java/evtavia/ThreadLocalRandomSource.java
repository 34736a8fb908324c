package evtavia;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import util.random.RandomSource;

/**
 * A RandomSource backed by ThreadLocalRandom, fetching the current thread's generator on each call
 * rather than storing one.
 */
public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }

    @Override
    public int nextIntBelow(int bound) {
        // Returns a value from 0 up to bound minus one; a bound of zero or less makes nextInt
        // throw IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(0, bound);
    }
}
