/*
 * Stands in for the WebView support library's boundary interface of the same name: the
 * provider's static entry points.
 */
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
    boolean isMultiProcessEnabled();
}
