/*
 * The key of a device's record in a collaboration document.
 */
package app.core;

public final class RecordKey {
    public final String id;

    public RecordKey(String id) {
        this.id = id;
    }
}
