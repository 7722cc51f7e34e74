/*
 * Stands in for the Compose runtime's ComposerImpl as ActionTask2 kind 12 reads it: the
 * change-list writer, the current recompose scope and the pending invalidations, swapped while
 * a deferred change list is applied. The stand-in composer (Composer) writes no change lists, so
 * nothing makes one and applyChanges stays abstract.
 */
package app.core;

public abstract class ComposerCore {
    public OpWriter opWriter;
    public Scope currentScope;
    public int[] pendingTable;
    public InvalidationQueue pendingQueue;

    public abstract void applyChanges(Object changes, Object applier);
}
