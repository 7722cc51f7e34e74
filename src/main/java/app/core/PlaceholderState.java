/*
 * Empty Holder3 implementation with no state or behaviour of its own.
 */
package app.core;

public final class PlaceholderState implements Holder3 {}
