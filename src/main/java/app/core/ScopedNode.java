/*
 * A node whose follow-up work runs on its view's message queue: scope is the view while the node
 * is attached (CleanupTask 10 clears it when the node is disposed); RequestHook 4 posts the node's
 * Dispatch there, and run is that follow-up.
 */
package app.core;

import android.view.View;

public abstract class ScopedNode {
    public View scope;

    public final View getScope() {
        return scope;
    }

    // The work posted to the view; it runs only while the node still has its view.
    public abstract void run();
}
