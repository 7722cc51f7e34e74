/*
 * Declares a Callback implementation that adds no members of its own.
 */
package app.core;

public final class EmptyCallback implements Callback, Holder3 {
}
