/*
 * Stands in for a renamed piece of Kotlin's standard library: n is kotlin.io's closeFinally, which
 * closes a stream after a block and keeps the block's failure as the one thrown.
 */
package app.core;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class vp0 {
    private vp0() {
    }

    public static void n(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
