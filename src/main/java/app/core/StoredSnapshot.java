/*
 * A saved state that a snapshot applier can put back.
 */
package app.core;

public final class StoredSnapshot {
}
