/*
 * Where SyncManager keeps results for reuse.
 */
package app.core

class ResultCache
