/*
 * Stand-in for AndroidX's AccessibilityActionCompat: a platform accessibility action, made from an
 * id and a label when no platform action is given.
 */
package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

public final class ActionCompat {
    public final AccessibilityNodeInfo.AccessibilityAction action;

    public ActionCompat(Object action, int id, CharSequence label, Object command) {
        this.action = action != null ? (AccessibilityNodeInfo.AccessibilityAction) action : new AccessibilityNodeInfo.AccessibilityAction(id, label);
    }
}
