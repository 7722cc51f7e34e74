/*
 * Adds nothing to ComponentBase; it is a subclass with no behaviour of its own.
 */
package app.core;

public final class NoopComponent extends ComponentBase {}
