/*
 * Stands in for a bundled sink node that closes its resource on completion when asked to.
 */
package app.core;

import java.io.Closeable;

public final class ClosingNode extends CloseableSink {
    public ClosingNode(Closeable closeable, boolean closeOnFinish) {
        super(closeable, closeOnFinish);
    }
}
