/*
 * A failure to read the desktops' event journal, as DesktopsState keeps it (compared by identity).
 */
package app.core;

public final class JournalFailure {
}
