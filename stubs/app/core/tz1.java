/*
 * Stand-in for Compose's LinkAnnotation under its shrunk name: a link over a stretch of text, its
 * url (a).
 */
package app.core;

public class tz1 {
    public final String a;

    public tz1(String url) {
        this.a = url;
    }
}
