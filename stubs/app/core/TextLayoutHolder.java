/*
 * Stands in for Compose foundation's TextLayoutState as the text field selection state (FlowOwner)
 * reads it: the field's last text layout (a Measure over the text engine's ScopeHolder), kept in a
 * state so that a reader sees each new layout. It is the LayoutState that the field's nodes hold.
 */
package app.core;

public final class TextLayoutHolder implements LayoutState {
    @SuppressWarnings("unchecked")
    public final androidx.compose.runtime.MutableState<Measure> layout = StateFactory.create(null);

    /** The field's layout, or null before the field is first laid out. */
    public final Measure currentLayout() {
        return layout.getValue();
    }
}
