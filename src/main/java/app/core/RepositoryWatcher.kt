/*
 * Watches the app's storage on behalf of SyncManager.
 */
package app.core

class RepositoryWatcher(@JvmField val repository: StateHolder2)
