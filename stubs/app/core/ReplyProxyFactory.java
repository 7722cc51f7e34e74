/*
 * Stands in for the WebView support library's reply-proxy creator as bundled into app.core: makes
 * the ReplyProxy peer of a reply boundary object when the boundary first asks for one.
 */
package app.core;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class ReplyProxyFactory implements Callable<Object> {
    public final int kind;
    public final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxyFactory(int kind, JsReplyProxyBoundaryInterface boundary) {
        this.kind = kind;
        this.boundary = boundary;
    }

    /** The boundary as a listener keeps it (its peer-holding side); it is a reply boundary. */
    public ReplyProxyFactory(int kind, org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface boundary) {
        this(kind, (JsReplyProxyBoundaryInterface) boundary);
    }

    @Override
    public Object call() {
        return new ReplyProxy(boundary);
    }
}
