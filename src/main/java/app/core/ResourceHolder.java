/*
 * A resource kept open for as long as a scope runs; the scope's cleanup (ActionContinuation kind
 * 2) closes it.
 */
package app.core;

public final class ResourceHolder {
    public final AutoCloseable resource;

    public ResourceHolder(AutoCloseable resource) {
        this.resource = resource;
    }
}
