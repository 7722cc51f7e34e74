/*
 * State of an assistant turn: still streaming, complete, stopped by the user or failed. code is
 * the number the state is stored under; it equals the ordinal.
 */
package app.core;

public enum TurnStatus implements MessageStatus {
    STREAMING(0),
    COMPLETE(1),
    STOPPED(2),
    FAILED(3);

    public final int code;

    TurnStatus(int code) {
        this.code = code;
    }
}
