/*
 * Stands in for the Compose runtime's pending invalidations of a composer (ComposerCore), which
 * ActionTask2 kind 12 sets aside while it applies a deferred change list.
 */
package app.core;

public final class InvalidationQueue {
}
