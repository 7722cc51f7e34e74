/*
 * What the team activity state previews of a team: the pending direct-channel pairing that a
 * search by team found (ChannelSync.pairing), or null when there is none.
 */
package app.core;

public interface ChannelPreview {
}
