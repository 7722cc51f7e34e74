/*
 * A durable string store keyed by name, as the group, report, chat and idempotency-key stores use
 * it. A null value removes the entry. Implementations synchronize on the store object itself, so
 * callers lock it to make read-modify-write sequences atomic.
 */
package app.core;

public interface LogStore {
    String getString(String key);

    void putString(String key, String value);

    void flush();

    default String read(String key) {
        return getString(key);
    }

    default void write(String key, String value) {
        putString(key, value);
    }

    default String get(String key) {
        return getString(key);
    }

    default void put(String key, String value) {
        putString(key, value);
    }
}
