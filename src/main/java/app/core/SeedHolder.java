/*
 * A seed value, made once when LongArrays is loaded.
 */
package app.core;

public final class SeedHolder {
    public final int seed;

    public SeedHolder(int seed) {
        this.seed = seed;
    }
}
