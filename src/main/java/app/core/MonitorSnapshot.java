/*
 * A bot owner's monitors as stored together: the monitors, the entries they found, and the ids of
 * the entries already seen (a LinkedHashSet, oldest first).
 */
package app.core;

public final class MonitorSnapshot {
    public final Object monitors;
    public final Object entries;
    public final Object seenIds;

    public MonitorSnapshot(Object monitors, Object entries, Object seenIds) {
        this.monitors = monitors;
        this.entries = entries;
        this.seenIds = seenIds;
    }
}
