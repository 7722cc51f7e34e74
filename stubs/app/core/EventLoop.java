/*
 * Stands in for kotlinx.coroutines' event loop as DelayedTask names it: the loop that runs delayed
 * tasks on its own thread, so a continuation due on it is resumed in place.
 */
package app.core;

public abstract class EventLoop extends i41 {
}
