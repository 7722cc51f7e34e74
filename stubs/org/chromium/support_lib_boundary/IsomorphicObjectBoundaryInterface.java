/*
 * Stands in for the WebView support library's boundary interface of the same name (no WebView
 * provider is served here): a provider object that keeps one peer object made on first request.
 */
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> peerCreator);
}
