/*
 * Stands in for a renamed kotlinx.coroutines holder of event-loop markers: E marks a delayed task
 * that was disposed.
 */
package app.core;

public class cz3 {
    public static final ba1 E = new ba1("REMOVED_TASK", 0);
}
