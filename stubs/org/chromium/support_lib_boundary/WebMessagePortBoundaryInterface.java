/*
 * Stands in for the WebView support library's boundary interface of the same name: one end of a
 * message channel transferred with a message.
 */
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
