/*
 * Stand-in for Compose UI's onSizeChanged and onGloballyPositioned modifiers: after the node is
 * placed, the callback gets its size (a PackedSize, only when it changed) or its coordinates (the
 * layout layer, each time it is placed).
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class OnLayoutElement extends ModifierNodeElement {
    public final Object callback;
    public final boolean sizeOnly;

    public OnLayoutElement(Object callback, boolean sizeOnly) {
        this.callback = callback;
        this.sizeOnly = sizeOnly;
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
        return other instanceof OnLayoutElement && ((OnLayoutElement) other).callback == callback && ((OnLayoutElement) other).sizeOnly == sizeOnly;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(callback) * 31 + (sizeOnly ? 1 : 0);
    }

    static void call(Object callback, Object argument) {
        if (callback instanceof Transform) {
            ((Transform) callback).transform(argument);
        } else {
            ((Function1) callback).invoke(argument);
        }
    }

    static final class Node extends ModifierNode implements MeasureModifierNode {
        OnLayoutElement element;
        private long lastSize = -1L;

        Node(OnLayoutElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(ResourceFactory scope, u42 measurable, long constraints) {
            final Placeable placeable = measurable.measure(constraints);
            return scope.createDefault(placeable.width, placeable.height, null, placement -> {
                Layout2.place((Layout2) placement, placeable, 0, 0);
                long size = IntPacking.pack(placeable.width, placeable.height);
                if (!element.sizeOnly) {
                    call(element.callback, scope);
                } else if (size != lastSize) {
                    lastSize = size;
                    call(element.callback, new PackedSize(size));
                }
                return UnitValue.INSTANCE;
            });
        }
    }
}
