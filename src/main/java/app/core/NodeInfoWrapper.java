/*
 * The node info that AccessibilityNodeProviderAdapter hands between the platform and its delegate.
 */
package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoWrapper extends NodeInfo {
    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        super(info);
    }
}
