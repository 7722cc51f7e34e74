/*
 * Declares start, stop and release controls for a playback implementation.
 */
package app.core;

public interface PlaybackController {
    void start();

    void stop();

    void release();
}
