/*
 * Stand-in for the kotlinx.coroutines channel a content observer offers its change signals to.
 */
package app.core;

public interface UpdateChannel {
    boolean offer(Object element);
}
