/*
 * Stand-in for Compose UI's PointerInputResetException: the cancellation of a pointer input
 * node's job when the node is reset, cancelled or detached.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class PointerResetException extends CancellationException {
    public PointerResetException(String message, int defaultsMask) {
        super(message);
    }
}
