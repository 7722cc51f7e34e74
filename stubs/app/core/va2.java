/*
 * Stands in for kotlinx.coroutines' Mutex under its shrunk name: the lock that a suspended frame
 * keeps while it waits (RemoteClient's retried send, ChannelSync's session restore).
 */
package app.core;

public interface va2 extends kotlinx.coroutines.sync.Mutex {
}
