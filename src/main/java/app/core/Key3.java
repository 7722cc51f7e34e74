/*
 * The key under which the command manager tracks and stores one submission: a prompt
 * (PromptKey), a task on a device (Key2) or a decision on a device (DecisionKey). Its storage
 * key is a kind letter and the ids joined by U+001E. Each key gives it under one of the names
 * its callers use (toKey, cacheKey); the other names lead to it.
 */
package app.core;

public interface Key3 {
    default String toKey() {
        return cacheKey();
    }

    default String cacheKey() {
        return value();
    }

    default String value() {
        return toKey();
    }

    default String storageKey() {
        return toKey();
    }
}
