/*
 * Marks a request whose activity has not answered yet.
 */
package app.core;

public final class PendingActivity {
    public final static PendingActivity INSTANCE = new PendingActivity();
}
