package app.core;

/**
 * Singleton policy marker: every SlowDown equals every other SlowDown.
 */
public final class SlowDown implements Policy {
    public static final SlowDown INSTANCE = new SlowDown();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof SlowDown;

    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps equal instances hashing alike.
        return 1123950567;
    }

    @Override
    public final String toString() {
        return "SlowDown";
    }
}
