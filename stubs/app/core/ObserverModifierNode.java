/*
 * Stand-in for Compose UI's ObserverModifierNode: a node that runs a block noting the states it
 * reads (ComposeHelper.observeChanges) and is told through observeChanges when one of them changes,
 * where it observes again.
 */
package app.core;

public interface ObserverModifierNode {
    void observeChanges();
}
