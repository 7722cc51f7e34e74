/*
 * A shared, single Update instance with no state of its own.
 */
package app.core;

public final class EmptyDefault extends Update {
    public static final EmptyDefault INSTANCE = new EmptyDefault();
}
