/*
 * The observer that a lifecycle effect registers while it is in the composition: a cancel group
 * whose members the effect's cleanup cancels.
 */
package app.core;

public final class EventObserver extends CancelGroup {
}
