/*
 * Reads app content through a content resolver.
 */
package app.core;

public final class ContentReader {
    public final android.content.ContentResolver resolver;

    public ContentReader(android.content.ContentResolver resolver) {
        this.resolver = resolver;
    }
}
