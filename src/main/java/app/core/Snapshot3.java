/*
 * Contract for taking a copy and resetting from another snapshot.
 */
package app.core;

public interface Snapshot3 {
    Snapshot3 copy();

    void reset(Snapshot3 snapshot);
}
