/*
 * Set once its owner is disposed (CleanupTask kind 12).
 */
package app.core;

public final class DisposeFlag {
    public boolean disposed;
}
