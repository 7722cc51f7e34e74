/*
 * Adapts the platform AccessibilityNodeProvider callbacks to a NodeProviderCompat delegate. Raw
 * AccessibilityNodeInfo objects are wrapped in NodeInfoWrapper on the way in and unwrapped from it
 * on the way out, and text search is not served.
 */
package app.core;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final NodeProviderCompat delegate;

    public AccessibilityNodeProviderAdapter(NodeProviderCompat typedHolder2) {
        this.delegate = typedHolder2;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        NodeInfoWrapper nodeInfoWrapper = new NodeInfoWrapper(accessibilityNodeInfo);
        // The delegate fills the extra data through the wrapper, which points at the same info
        // object the platform passed.
        this.delegate.onSessionEvent(i, nodeInfoWrapper, str, bundle);
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        NodeInfoWrapper node = this.delegate.findPeer(i);
        // A virtual id the delegate cannot resolve yields null rather than an empty node.
        return node == null ? null : node.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        // Always null, whatever the text or id.
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int i) {
        NodeInfoWrapper node = this.delegate.findSession(i);
        return node == null ? null : node.info;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int i, int i2, Bundle bundle) {
        // The action's success flag comes straight from the delegate.
        return this.delegate.handleResult(i, i2, bundle);
    }
}
