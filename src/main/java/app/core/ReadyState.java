/*
 * Singleton state value for ready, equal to any ReadyState instance, with a fixed hash and the
 * text Ready.
 */
package app.core;

public final class ReadyState implements SyncEvent {
    public static final ReadyState INSTANCE = new ReadyState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof ReadyState) ? false : true;
    }

    public final int hashCode() {
        return -904247245;
    }

    public final String toString() {
        return "Ready";
    }
}
