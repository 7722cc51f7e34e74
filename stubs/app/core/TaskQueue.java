/*
 * Stands in for the queue of kotlinx.coroutines' event loop: the tasks dispatched to it while it
 * runs, taken first in, first out.
 */
package app.core;

import java.util.ArrayDeque;

public final class TaskQueue extends ArrayDeque<Object> {
}
