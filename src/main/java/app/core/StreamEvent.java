/*
 * One event of a compute session's stream (SessionApi.streamSession); the pods screen's state
 * keeps the latest as its event.
 */
package app.core;

public class StreamEvent {
}
