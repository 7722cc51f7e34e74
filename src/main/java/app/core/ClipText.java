/*
 * A text that may be copied while it is valid (TaskRunner tag 12 copies it as sensitive text):
 * the text and the time, in epoch milliseconds, at which it expires.
 */
package app.core;

public final class ClipText {
    public final String text;
    public final long expiresAtMillis;

    public ClipText(String text, long expiresAtMillis) {
        this.text = text;
        this.expiresAtMillis = expiresAtMillis;
    }

    /** The milliseconds left before the text expires; zero or less once it has. */
    public long expiryMillis() {
        return expiresAtMillis - System.currentTimeMillis();
    }
}
