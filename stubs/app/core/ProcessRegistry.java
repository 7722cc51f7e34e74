/*
 * Stands in for the bundled AndroidX Lifecycle as EmojiInitListener reaches it: the listener hands
 * itself back once it has run, and is taken off the lifecycle.
 */
package app.core;

public interface ProcessRegistry {
    void register(InitCallback callback);
}
