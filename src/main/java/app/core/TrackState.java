/*
 * The state of a slider that a drag moves: the track it moves on.
 */
package app.core;

public final class TrackState {
    public Track track;
}
