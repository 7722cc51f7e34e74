/*
 * Other names under which callers use the durable string store and the team report store.
 */
package app.core

typealias KeyValueStore = LogStore
typealias FlushableStore = LogStore
