/*
 * A failure to read or write the desktops' event journal, as DesktopsState keeps it (compared by
 * identity): the store failed, it was full, or a submission was kept only in memory to recover.
 */
package app.core;

public enum JournalFailure {
    STORAGE,
    FULL,
    RECOVERY
}
