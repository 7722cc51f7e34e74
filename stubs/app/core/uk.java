/*
 * Stand-in for Compose's UriHandler under its shrunk name: opens a link the user clicked.
 */
package app.core;

public interface uk {
    void openUri(String uri);
}
