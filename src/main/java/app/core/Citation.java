/*
 * A source an assistant turn cites: title, URL and snippet.
 */
package app.core;

public final class Citation {
    public final String title;
    public final String url;
    public final String snippet;

    public Citation(String title, String url, String snippet) {
        this.title = title;
        this.url = url;
        this.snippet = snippet;
    }
}
