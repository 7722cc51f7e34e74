/*
 * Stands in for the WebView support library's boundary interface of the same name: the
 * provider's reply channel to the page that posted a message.
 */
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
