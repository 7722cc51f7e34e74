/*
 * Stand-in for the value type a Disposable2 hands out for a slot; it carries no members of its own
 * that any caller reads.
 */
package app.core;

public interface SlotValue {
}
