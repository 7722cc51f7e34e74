/*
 * Stands in for the Compose runtime's cancellation of an effect's job (kind 1: the effect left the
 * composition).
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class za1 extends CancellationException {
    public final int kind;

    public za1(int kind) {
        super("The coroutine scope left the composition");
        this.kind = kind;
    }
}
