/*
 * The content resolver that a settings observer registers with.
 */
package app.core;

public final class ContentObserverHandler {
    public final android.content.ContentResolver resolver;

    public ContentObserverHandler(android.content.ContentResolver resolver) {
        this.resolver = resolver;
    }
}
