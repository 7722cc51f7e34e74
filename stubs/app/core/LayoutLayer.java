/*
 * One measuring layer of a LayoutNode: either a layout modifier wrapping the next layer, or the
 * inner layer that runs the node's measure policy on its children. It is the Measurable and
 * Placeable that the parent sees (for the outermost layer), the scope that the policy or modifier
 * measures in, and it draws, hit-tests and places the entries attached to it.
 */
package app.core;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LayoutLayer extends MeasureNode implements Measurable, IntrinsicMeasureScope, bt0, HostEvent {
    public final LayoutNode layoutNode;
    public final MeasureModifierNode layoutModifier;
    public LayoutLayer wrapped;
    public LayoutLayer wrappedBy;
    /** Entries acting in this layer's bounds, in chain order. */
    public final ArrayList attached = new ArrayList();
    public a52 result;
    /** Top-left corner relative to the wrapping layer, or to the parent's inner layer. */
    public long position;
    public boolean lookingAhead;
    /** The canvas, parent layer and skipped flag of a node coordinator's draw block (ComposableLambda2 11). */
    public DrawCanvas drawCanvas;
    public LayerHandle parentLayer;
    public boolean drawSkipped;

    LayoutLayer(Density2 layoutNode, MeasureModifierNode layoutModifier) {
        this.layoutNode = (LayoutNode) layoutNode;
        this.layoutModifier = layoutModifier;
    }

    static MeasureModifierNode layoutRole(Object entry) {
        if (entry instanceof MeasureModifierNode) {
            return (MeasureModifierNode) entry;
        }
        if (entry instanceof DelegatingNode) {
            for (ModifierNode d = ((DelegatingNode) entry).delegate; d != null; d = d.child) {
                MeasureModifierNode role = layoutRole(d);
                if (role != null) {
                    return role;
                }
            }
        }
        return null;
    }

    /** The entry and its delegates that play the given role. */
    static void roles(Object entry, Class role, List out) {
        // A delegating node that plays the role itself hands its delegates their share.
        if (role.isInstance(entry)) {
            out.add(entry);
        } else if (entry instanceof DelegatingNode) {
            for (ModifierNode d = ((DelegatingNode) entry).delegate; d != null; d = d.child) {
                roles(d, role, out);
            }
        }
    }

    ArrayList attachedWithRole(Class role) {
        ArrayList out = new ArrayList();
        for (Object entry : attached) {
            if (entry instanceof MeasureModifierNode && entry != layoutModifier && role == MeasureModifierNode.class) {
                continue;
            }
            roles(entry, role, out);
        }
        return out;
    }

    // Measurable

    @Override
    public Placeable measure(long constraints) {
        setMeasurementConstraints(constraints);
        a52 measured;
        if (layoutModifier != null) {
            measured = layoutModifier.measure(this, wrapped, constraints);
        } else {
            measured = layoutNode.measurePolicy.measure(this, layoutNode.getChildMeasurables(), constraints);
        }
        result = measured;
        setMeasuredSize(IntPacking.pack(measured.e(), measured.c()));
        return this;
    }

    @Override
    public Object getParentData() {
        return wrappedBy == null ? layoutNode.getParentData() : null;
    }

    @Override
    public int minIntrinsicWidth(int height) {
        return layoutModifier != null ? layoutModifier.minIntrinsicWidth(this, wrapped, height)
                : layoutNode.measurePolicy.minIntrinsicWidth(this, layoutNode.getChildMeasurables(), height);
    }

    @Override
    public int maxIntrinsicWidth(int height) {
        return layoutModifier != null ? layoutModifier.maxIntrinsicWidth(this, wrapped, height)
                : layoutNode.measurePolicy.maxIntrinsicWidth(this, layoutNode.getChildMeasurables(), height);
    }

    @Override
    public int minIntrinsicHeight(int width) {
        return layoutModifier != null ? layoutModifier.minIntrinsicHeight(this, wrapped, width)
                : layoutNode.measurePolicy.minIntrinsicHeight(this, layoutNode.getChildMeasurables(), width);
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        return layoutModifier != null ? layoutModifier.maxIntrinsicHeight(this, wrapped, width)
                : layoutNode.measurePolicy.maxIntrinsicHeight(this, layoutNode.getChildMeasurables(), width);
    }

    // Placeable

    @Override
    public void placeAt(long position, float zIndex, Transform layerBlock) {
        // A child larger than its constraints allowed is centred in the space it was given.
        int dx = (width - getMeasuredWidth()) / 2;
        int dy = (height - getMeasuredHeight()) / 2;
        this.position = IntPacking.pack(IntPacking.high(position) + dx, IntPacking.low(position) + dy);
        if (wrappedBy == null) {
            layoutNode.isPlaced = true;
        }
        for (Object node : attachedWithRole(PositionAwareNode.class)) {
            ((PositionAwareNode) node).onEvent(this);
        }
        if (wrapped == null) {
            // Children that the policy leaves unplaced this time are not drawn or hit.
            for (Object child : layoutNode.children) {
                ((LayoutNode) child).isPlaced = false;
            }
        }
        if (result instanceof MeasureResult) {
            ((MeasureResult) result).placeChildren(new Scope());
        } else if (result != null) {
            result.b();
        }
    }

    final class Scope extends Layout2 {
        @Override
        public int getParentWidth() {
            return width;
        }

        @Override
        public LayoutDirection getParentLayoutDirection() {
            return layoutNode.layoutDirection;
        }
    }

    // The measure scope

    @Override
    public MeasureResult create(int width, int height, Map alignmentLines, Transform rulers, Transform placement) {
        return new MeasureResultImpl(width, height, alignmentLines, placement);
    }

    public boolean isLookingAhead() {
        return lookingAhead;
    }

    public boolean isLookahead() {
        return lookingAhead;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutNode.layoutDirection;
    }

    @Override
    public boolean isRightToLeft() {
        return layoutNode.layoutDirection == LayoutDirection.Rtl;
    }

    @Override
    public float getDensity() {
        return layoutNode.density.getDensity();
    }

    @Override
    public float getFontScale() {
        return layoutNode.density.getFontScale();
    }

    // Drawing

    void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.translate(IntPacking.high(position), IntPacking.low(position));
        ArrayList drawers = attachedWithRole(DrawModifierNode.class);
        new DrawScope(canvas, this, drawers, 0).drawContent();
        canvas.restoreToCount(save);
    }

    /** Draws what this layer wraps: the next layer, or the node's children. */
    void drawWrapped(Canvas canvas) {
        if (wrapped != null) {
            wrapped.draw(canvas);
        } else {
            layoutNode.drawChildren(canvas);
        }
    }

    // Hit testing

    /**
     * Adds to hits the pointer entries under (x, y), given in this layer's coordinates, outermost
     * first, with the layer they act in. Children are tested from the top down and the first one
     * hit ends the search.
     */
    boolean hitTest(float x, float y, List hits) {
        boolean inside = x >= 0 && y >= 0 && x < width && y < height;
        if (!inside) {
            return false;
        }
        for (Object entry : attachedWithRole(PointerInputModifierNode.class)) {
            hits.add(new Object[]{entry, this});
        }
        if (wrapped != null) {
            return wrapped.hitTest(x - IntPacking.high(wrapped.position), y - IntPacking.low(wrapped.position), hits) | true;
        }
        List children = layoutNode.drawingOrder();
        for (int i = children.size() - 1; i >= 0; i--) {
            LayoutNode child = (LayoutNode) children.get(i);
            if (child.isPlaced && child.outer.hitTest(x - IntPacking.high(child.outer.position), y - IntPacking.low(child.outer.position), hits)) {
                break;
            }
        }
        return true;
    }

    /** This layer's top-left corner in the owner's coordinates. */
    public long positionInRoot() {
        long base = layoutNode.positionInRoot();
        int x = IntPacking.high(base);
        int y = IntPacking.low(base);
        for (LayoutLayer layer = layoutNode.outer.wrapped; layer != null && layer != this.wrapped; layer = layer.wrapped) {
            x += IntPacking.high(layer.position);
            y += IntPacking.low(layer.position);
        }
        return IntPacking.pack(x, y);
    }
}
