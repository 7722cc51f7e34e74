/*
 * Stand-in for Compose UI's ResourceResolutionException under its shrunk name: a resource that
 * could not be loaded as an image.
 */
package app.core;

public final class ic0 extends RuntimeException {
    public ic0(String message, Throwable cause) {
        super(message, cause);
    }
}
