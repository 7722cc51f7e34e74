/*
 * Owner of the handler that sign-in and settings links are handed to.
 */
package app.core;

public final class UriOwner {
    public final LinkLauncher handler;

    public UriOwner(LinkLauncher handler) {
        this.handler = handler;
    }
}
