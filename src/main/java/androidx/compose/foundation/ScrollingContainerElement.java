/*
 * Stand-in for Compose foundation's scrolling container: drags on the node along its orientation
 * scroll the state (dragging content up scrolls forward, unless reversed).
 */
package androidx.compose.foundation;

import app.core.Dispatcher2;
import app.core.EventFlowHolder;
import app.core.FlingBehavior;
import app.core.IntPacking;
import app.core.ModifierNode;
import app.core.ModifierNodeElement;
import app.core.Orientation;
import app.core.PointerEvent;
import app.core.PointerInputChange;
import app.core.PointerInputModifierNode;
import app.core.ScrollState;

import java.util.Objects;

public final class ScrollingContainerElement extends ModifierNodeElement {
    public final FlingBehavior fling;
    public final Dispatcher2 overscroll;
    public final EventFlowHolder interactions;
    public final Orientation orientation;
    public final ScrollState state;
    public final boolean enabled;
    public final boolean reverse;
    public final boolean useLocalOverscroll;

    public ScrollingContainerElement(FlingBehavior fling, Dispatcher2 overscroll, EventFlowHolder interactions, Orientation orientation, ScrollState state, boolean enabled, boolean reverse, boolean useLocalOverscroll) {
        this.fling = fling;
        this.overscroll = overscroll;
        this.interactions = interactions;
        this.orientation = orientation;
        this.state = state;
        this.enabled = enabled;
        this.reverse = reverse;
        this.useLocalOverscroll = useLocalOverscroll;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ScrollingContainerElement)) {
            return false;
        }
        ScrollingContainerElement that = (ScrollingContainerElement) other;
        return Objects.equals(fling, that.fling) && Objects.equals(overscroll, that.overscroll) && Objects.equals(interactions, that.interactions) && orientation == that.orientation && state == that.state && enabled == that.enabled && reverse == that.reverse && useLocalOverscroll == that.useLocalOverscroll;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fling, overscroll, interactions, orientation, state, enabled, reverse, useLocalOverscroll);
    }

    static final class Node extends ModifierNode implements PointerInputModifierNode {
        ScrollingContainerElement element;
        private boolean dragging;
        private float travelled;

        Node(ScrollingContainerElement element) {
            this.element = element;
        }

        @Override
        public void onPointerEvent(PointerEvent event, long size) {
            if (!element.enabled || event.changes.isEmpty()) {
                return;
            }
            PointerInputChange change = (PointerInputChange) event.changes.get(0);
            if (event.type == PointerEvent.PRESS) {
                dragging = false;
                travelled = 0f;
            } else if (event.type == PointerEvent.MOVE && change.pressed) {
                boolean vertical = element.orientation == Orientation.Vertical;
                float delta = vertical
                        ? IntPacking.lowFloat(change.position) - IntPacking.lowFloat(change.previousPosition)
                        : IntPacking.highFloat(change.position) - IntPacking.highFloat(change.previousPosition);
                travelled += Math.abs(delta);
                // A few pixels of slop keep taps on the content from turning into scrolls.
                if (!dragging && travelled > 8f * requireDensity().getDensity()) {
                    dragging = true;
                }
                if (dragging) {
                    element.state.dispatchRawDelta(element.reverse ? delta : -delta);
                    change.consume();
                }
            } else if (event.type == PointerEvent.RELEASE && dragging) {
                dragging = false;
                change.consume();
            }
        }

        @Override
        public void onCancelPointerInput() {
            dragging = false;
        }
    }
}
