/*
 * Stands in for the WebView support library's boundary interface of the same name: a message
 * payload of type 0 (text) or 1 (array buffer).
 */
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
