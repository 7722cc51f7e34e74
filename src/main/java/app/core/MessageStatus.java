/*
 * The state of a chat message's turn, as some callers name it; the values are TurnStatus's.
 */
package app.core;

public interface MessageStatus {
    TurnStatus STREAMING = TurnStatus.STREAMING;
    TurnStatus COMPLETE = TurnStatus.COMPLETE;
    TurnStatus STOPPED = TurnStatus.STOPPED;
    TurnStatus FAILED = TurnStatus.FAILED;
}
