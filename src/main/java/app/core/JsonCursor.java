/*
 * The position in a channel's JSON that ChannelSync.syncChannel keeps across a suspension.
 */
package app.core;

public interface JsonCursor {
}
