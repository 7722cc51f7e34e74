/*
 * Stands in for the focus side of Compose foundation's clickable node: the presses that keys
 * started while the node had focus, by key, and the interaction source they went to. When focus
 * leaves, each of those presses is cancelled in that source (PressCancelTask) and forgotten.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

public class CacheOwner extends ModifierNode {
    public final MultiValueMap entries = new MultiValueMap();
    // The interaction source presses are emitted to; null when the node has none.
    public EventFlowHolder job;

    public CacheOwner(EventFlowHolder job) {
        this.job = job;
    }

    public final CoroutineScope getScope() {
        return getCoroutineScope();
    }

    // Focus gained: a node made without an interaction source gets its own, so presses show.
    public final void start() {
        if (job == null) {
            job = new EventFlowHolder();
        }
    }

    // Focus lost, after the key presses were cancelled: a hook for kinds of node that keep more.
    public void stop() {
    }
}
