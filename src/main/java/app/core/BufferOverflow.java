/*
 * Enumerates three buffer-overflow policies, with no data or behavior attached.
 */
package app.core;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    private BufferOverflow() {
    }
}
