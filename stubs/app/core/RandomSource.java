/*
 * Stands in for kotlin.random.Random as the bundled build renamed it: a random source whose
 * subclasses draw from the platform's default one (RandomSource.platform.getRandom()), which is
 * Kotlin's own Random.Default.
 */
package app.core;

import kotlin.random.Random;

public abstract class RandomSource extends Random {
    public static final RandomSource platform = new RandomSource(0) {
    };

    public RandomSource(int unused) {
    }

    public Random getRandom() {
        return Random.Default;
    }

    @Override
    public int nextBits(int bitCount) {
        return getRandom().nextBits(bitCount);
    }
}
