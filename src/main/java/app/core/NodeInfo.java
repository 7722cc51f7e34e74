/*
 * Stand-in for AndroidX's AccessibilityNodeInfoCompat: wraps the platform node info that an
 * accessibility provider fills.
 */
package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public final void addAction(ActionCompat action) {
        info.addAction(action.action);
    }
}
