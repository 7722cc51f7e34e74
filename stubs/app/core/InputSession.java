/*
 * Stands in for Compose's text input session and its input connection: the host and platform
 * input it runs on, and the value the keyboard currently edits, with whether the connection is
 * active and whether (under which token) the keyboard asked for extracted text.
 */
package app.core;

public final class InputSession {
    public final SessionHost host;
    public final PlatformInput platform;
    public EditingValue currentValue;
    public boolean active = true;
    public boolean extractedTextRequested;
    public int extractedTextToken;

    public InputSession(SessionHost host, PlatformInput platform) {
        this.host = host;
        this.platform = platform;
    }
}
