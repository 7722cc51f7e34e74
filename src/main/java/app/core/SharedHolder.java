/*
 * Exposes one BlockedPattern, created when the class loads, as a shared static instance.
 */
package app.core;

public abstract class SharedHolder {
    public static final BlockedPattern shared = new BlockedPattern();
}
