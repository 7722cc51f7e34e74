/*
 * Stands in for a bundled sink over a closeable resource that may be closed once its work is done.
 */
package app.core;

import java.io.Closeable;

public abstract class CloseableSink {
    public final Closeable closeable;
    public final boolean closeOnFinish;

    protected CloseableSink(Closeable closeable, boolean closeOnFinish) {
        this.closeable = closeable;
        this.closeOnFinish = closeOnFinish;
    }
}
