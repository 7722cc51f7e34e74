/*
 * The defaults SyncManager hands to the assistant's login session.
 */
package app.core

object DefaultConfig
