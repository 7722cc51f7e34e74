/*
 * Why a personal task-store operation was refused. The order matters: the team activity screen
 * picks its message by ordinal (invalid, four kinds of stale, storage, full, storage).
 */
package app.core;

public enum StoreError {
    INVALID_ARGUMENT,
    STALE,
    CONFLICT,
    NOT_FOUND,
    RETIRED,
    STORAGE,
    CAPACITY,
    DENIED
}
