/*
 * Stands in for Firebase's HeartBeatController: what records and fetches the app's heartbeats
 * (UserUnlockWatcher).
 */
package app.core;

public interface ServiceLifecycle {
}
