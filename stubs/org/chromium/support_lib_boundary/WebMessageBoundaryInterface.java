/*
 * Stands in for the WebView support library's boundary interface of the same name: a message
 * posted by a page, with its text, its payload and the ports it transfers.
 */
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
    String getData();

    InvocationHandler getMessagePayload();

    InvocationHandler[] getPorts();
}
