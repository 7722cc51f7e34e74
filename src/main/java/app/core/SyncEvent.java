/*
 * A frame from the relay that ChatSync processes: an envelope, a receipt, ready, a join request,
 * or one it skips.
 */
package app.core;

public interface SyncEvent {
}
