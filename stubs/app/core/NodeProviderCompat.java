/*
 * Stand-in for AndroidX core's AccessibilityNodeProviderCompat as AccessibilityNodeProviderAdapter
 * hands the platform's calls to it: extra data for a node (onSessionEvent), the node of a virtual
 * id (findPeer), the focused node (findSession) and an action (handleResult). As in AndroidX, a
 * provider that overrides nothing adds no data, knows no nodes and performs no action.
 */
package app.core;

import android.os.Bundle;

public class NodeProviderCompat {
    public void onSessionEvent(int virtualViewId, NodeInfoWrapper info, String extraDataKey, Bundle arguments) {
    }

    public NodeInfoWrapper findPeer(int virtualViewId) {
        return null;
    }

    public NodeInfoWrapper findSession(int focus) {
        return null;
    }

    public boolean handleResult(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
