/*
 * Static one-call wrappers over platform accessibility, text-segmentation and predictive-back
 * APIs. Each method forwards directly to the matching platform call, and only getTextRangesForRect
 * adds logic, choosing a segmenter. Callers can reach these newer platform members through one
 * class instead of calling them inline.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.BackEvent;

public abstract class AccessibilityApi {
    public static AccessibilityNodeInfo.AccessibilityAction getActionScrollInDirection() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    /* Granularity 1 segments by words, anything else by grapheme clusters. */
    public static int[] getTextRangesForRect(TextLayoutSource textLayoutSource, RectF rectF, int i, RangeComparator rangeComparator) {
        SegmentFinder wordSegmentFinder;
        // The word finder is built from the view's text together with its line info. The grapheme
        // finder instead measures with the paint, so cluster boundaries follow how that paint
        // shapes the text.
        if (i == 1) {
            wordSegmentFinder = new WordSegmentFinder(new TauPair(3, textLayoutSource.view.getText(), textLayoutSource.getLineInfo()));
        } else {
            wordSegmentFinder = new GraphemeClusterSegmentFinder(textLayoutSource.view.getText(), textLayoutSource.paint);
        }
        SegmentFinder segmentFinder = wordSegmentFinder;
        // The caller's RangeComparator is adapted into the platform callback that decides, for
        // each segment, whether it counts as inside the rectangle.
        return textLayoutSource.view.getRangeForRect(rectF, segmentFinder, (given0, given1) -> rangeComparator.compare(given0, given1));
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    public static boolean isRequestFromAccessibilityTool(AccessibilityManager accessibilityManager) {
        return accessibilityManager.isRequestFromAccessibilityTool();
    }

    /**
     * The platform reports back-gesture progress as a value from 0 to 1.
     */
    public static float getBackProgress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public static void setEventDataSensitive(AccessibilityEvent accessibilityEvent, boolean z) {
        accessibilityEvent.setAccessibilityDataSensitive(z);
    }

    public static void setNodeDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setAccessibilityDataSensitive(z);
    }

    public static int getSwipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public static float getTouchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public static float getTouchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}
