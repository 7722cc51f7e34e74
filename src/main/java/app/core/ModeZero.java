package app.core;

/**
 * Stateless value type: all its instances are equal, hash to 0, and print as Mode(value=0).
 */
public final class ModeZero {

    public ModeZero() {
    }

    @Override
    public final boolean equals(Object other) {
        // Any other ModeZero is equal, since there is no state to compare.
        if (!(other instanceof ModeZero)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "Mode(value=0)";
    }
}
