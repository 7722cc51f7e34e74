/*
 * Collects the content parts of a chat request (text, then images).
 */
package app.core;

public final class StreamCollector {
    public final java.util.ArrayList content = new java.util.ArrayList();
}
