/*
 * Returns the Random held by randomPool; obj.getClass() makes a null value fail at once with
 * NullPointerException.
 */
package app.core;

import java.util.Random;

public final class RandomProvider extends PlatformRandom {
    public final ThreadLocalFactory randomPool = new ThreadLocalFactory(2);

    @Override
    public final Random getImpl() {
        Object obj = this.randomPool.get();
        obj.getClass();
        return (Random) obj;
    }
}
