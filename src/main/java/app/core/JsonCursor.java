/*
 * The relay's inbox as ChannelSync.syncChannel (sync) keeps it across a suspension (RelayInbox).
 */
package app.core;

public interface JsonCursor {
}
