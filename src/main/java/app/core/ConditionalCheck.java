/*
 * Answers availability by asking a list item provider whether items exist beyond the bounds of the
 * interval held in a shared Ref, at a fixed index.
 */
package app.core;

import kotlin.jvm.internal.Ref;

public final class ConditionalCheck implements Availability {
    public final LazyListLayout checker;
    public final Ref.ObjectRef holder;
    public final int index;

    public ConditionalCheck(LazyListLayout lazyListItemProvider, Ref.ObjectRef nearestRange, int index) {
        this.checker = lazyListItemProvider;
        this.holder = nearestRange;
        this.index = index;
    }

    @Override // app.core.Availability
    public final boolean isAvailable() {
        // The Ref is read on every call, so later changes to its value are seen.
        return this.checker.hasItemsBeyondBounds((ItemInterval) this.holder.element, this.index);
    }
}
