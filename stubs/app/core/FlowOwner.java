/*
 * Stands in for Compose foundation's text field selection state as the pointer-input coroutines
 * see it: pointerState holds whether a pointer event that is not idle is in progress (ParentSyncJob
 * rewrites it on every Initial-pass event).
 */
package app.core;

public class FlowOwner {
    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.MutableState<Boolean> pointerState = StateFactory.create(Boolean.FALSE);
    // What started the drag of a selection handle or the cursor (an InteractionMode).
    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.MutableState<InteractionMode> mode = StateFactory.create(InteractionMode.None);
}
