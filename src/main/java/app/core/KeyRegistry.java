/*
 * Keys that content registers while shown: a key may be active once at a time.
 */
package app.core;

public final class KeyRegistry {
    public final KeyMap activeKeys = new KeyMap();
    public final java.util.HashSet pendingKeys = new java.util.HashSet();
}
