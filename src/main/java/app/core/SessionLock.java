/*
 * The lock object a CollabGroupStore creates and shares with its document syncs (ProjectContext
 * under the name the store uses).
 */
package app.core;

public final class SessionLock extends ProjectContext {
}
