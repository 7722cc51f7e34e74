/*
 * The shared default scope object that Defaults2 hands to its implementers.
 */
package app.core;

public final class DefaultScope {
    public static final DefaultScope INSTANCE = new DefaultScope();

    private DefaultScope() {
    }
}
