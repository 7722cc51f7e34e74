/*
 * Stand-in for Compose foundation's TextLayoutResultProxy as the field's scroller reads it: the
 * field's latest text layout.
 */
package app.core;

public final class LayoutResultHolder {
    public final ScopeHolder value;

    public LayoutResultHolder(ScopeHolder value) {
        this.value = value;
    }
}
