/*
 * Adapts the platform AccessibilityNodeProvider callbacks to a Fetcher acting as a node provider:
 * node info, actions, focus and extra data are the Fetcher's; its defaults give no nodes.
 */
package app.core;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

public final class NodeProviderAdapter extends AccessibilityNodeProvider {
    public final Fetcher provider;

    public NodeProviderAdapter(Fetcher provider) {
        this.provider = provider;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo node = provider.createNodeInfo(virtualViewId);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return provider.performAction(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo node = provider.findFocus(focus);
        return node == null ? null : node.info;
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        provider.addExtraDataToNodeInfo(virtualViewId, new NodeInfo(info), extraDataKey, arguments);
    }
}
