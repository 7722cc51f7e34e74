/*
 * Stands in for Firebase's HeartBeatInfo: what tells whether a heartbeat is due (UserUnlockWatcher).
 */
package app.core;

public interface ServiceInitializer {
}
