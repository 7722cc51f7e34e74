/*
 * One entry that a sync reads from a team's relay; FlowTask sorts such entries into an EntryBatch.
 */
package app.core

interface SyncEntry
