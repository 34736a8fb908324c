/*
 * Is a serializable random with no state of its own. Every call goes to RandomBase.platformRandom.
 */
package util.random;

import java.io.Serializable;

public final class RandomDelegate extends RandomBase implements Serializable {
    @Override // util.random.RandomBase
    public final int nextBits(int i) {
        return RandomBase.platformRandom.nextBits(i);
    }

    @Override // util.random.RandomBase
    public final int nextInt() {
        return RandomBase.platformRandom.nextInt();
    }

    @Override // util.random.RandomBase
    public final int nextInt(int i) {
        return RandomBase.platformRandom.nextInt(i);
    }
}
