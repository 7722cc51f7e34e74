/*
 * Stands in for Kotlin's closeFinally (kotlin.io.CloseableKt): closes a resource after a failure,
 * keeping the close failure as suppressed.
 */
package app.core;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable resource, Throwable cause) {
        CloseableKt.closeFinally(resource, cause);
    }
}
