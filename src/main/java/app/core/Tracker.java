/*
 * Entries that effects register while they run.
 */
package app.core;

public final class Tracker {
    public final java.util.ArrayList entries = new java.util.ArrayList();
}
