/*
 * Stands in for Compose's cursor anchor info controller: the field geometry recorded under its
 * lock, sent to the keyboard as cursor anchor info when it asked for an update or monitors them.
 */
package app.core;

import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class RecordingState {
    public final Object lock = new Object();
    public final ViewConfig viewConfig;
    public final AssistantService connector;
    public EditingValue value;
    public IndexMapper offsetMapping;
    public ScopeHolder layoutResult;
    public ChatOpenAction innerBounds;
    public RectBounds decorationBounds;
    public RectBounds fieldBounds;
    public boolean updateRequested;
    public boolean monitoring;

    public RecordingState(ViewConfig viewConfig, AssistantService connector) {
        this.viewConfig = viewConfig;
        this.connector = connector;
    }

    // Sends the selection and composition of the recorded value; an update request is met once.
    public void sendUpdate() {
        if (value == null) {
            return;
        }
        CursorAnchorInfo.Builder builder = new CursorAnchorInfo.Builder();
        builder.setSelectionRange(PackedRange.getMin(value.selection), PackedRange.getMax(value.selection));
        if (value.composition != null) {
            int start = PackedRange.getMin(value.composition.packed);
            int end = PackedRange.getMax(value.composition.packed);
            builder.setComposingText(start, value.content.text.substring(start, end));
        }
        InputMethodManager manager = (InputMethodManager) ((LazyValue) connector.secondary).getValue();
        manager.updateCursorAnchorInfo((View) connector.primary, builder.build());
        updateRequested = false;
    }
}
