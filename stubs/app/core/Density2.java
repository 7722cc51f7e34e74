/*
 * Stand-in for Compose UI's LayoutNode (under the name the first commit's node code uses; the
 * factory makes LayoutNode, its subclass): one node of the UI tree that the composition builds. It
 * holds its children, a measure policy, a modifier chain, density and layout direction. The
 * modifier chain is resolved into entries (the ModifierNode a ModifierNodeElement creates, or the
 * element itself) and into layers: one per layout modifier, outermost first, around the inner
 * layer that runs the measure policy. Every other entry acts in the layer of the next layout
 * modifier to its right, as in Compose, so background().padding() paints under the padding.
 */
package app.core;

import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class Density2 implements ComposeUiNode {
    public static final Density DEFAULT_DENSITY = new DensityImpl(1f, 1f);
    static final MeasurePolicy NO_POLICY = (scope, measurables, constraints) -> {
        throw new IllegalStateException("Undefined measure policy");
    };

    public LayoutNode parent;
    public NodeOwner owner;
    public final ArrayList children = new ArrayList();
    public MeasurePolicy measurePolicy = NO_POLICY;
    public z72 modifier = EmptyModifier.INSTANCE;
    public Object compositionLocals;
    public int compositeKeyHash;
    public Density density = DEFAULT_DENSITY;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    /** A view that an AndroidView node hosts; the owner lays it out over this node. */
    public View interopView;
    public boolean isPlaced;
    public boolean isVirtual;

    /** Resolved modifier entries, outermost first. */
    public final ArrayList entries = new ArrayList();
    public final LayoutLayer inner = new LayoutLayer(this, null);
    public LayoutLayer outer = inner;

    // Tree changes, called by the applier.

    public void insertAt(int index, LayoutNode child) {
        if (child.parent != null) {
            throw new IllegalStateException("Cannot insert " + child + " because it already has a parent");
        }
        child.parent = (LayoutNode) this;
        children.add(index, child);
        if (owner != null) {
            child.attach(owner);
        }
        requestRemeasure();
    }

    public void removeAt(int index, int count) {
        for (int i = index + count - 1; i >= index; i--) {
            LayoutNode child = (LayoutNode) children.remove(i);
            if (owner != null) {
                child.detach();
            }
            child.parent = null;
        }
        requestRemeasure();
    }

    public void move(int from, int to, int count) {
        if (from == to) {
            return;
        }
        List moved = new ArrayList(children.subList(from, from + count));
        children.subList(from, from + count).clear();
        int target = from > to ? to : to - count;
        children.addAll(target, moved);
        requestRemeasure();
    }

    public void removeAll() {
        removeAt(0, children.size());
    }

    public List getChildren() {
        return children;
    }

    public LayoutNode childAt(int index) {
        return (LayoutNode) children.get(index);
    }

    public void attach(NodeOwner owner) {
        this.owner = owner;
        for (Object entry : entries) {
            attachEntry(entry);
        }
        owner.onAttach((LayoutNode) this);
        for (Object child : children) {
            ((LayoutNode) child).attach(owner);
        }
    }

    public void detach() {
        for (Object child : children) {
            ((LayoutNode) child).detach();
        }
        for (Object entry : entries) {
            detachEntry(entry);
        }
        if (owner != null) {
            owner.onDetach((LayoutNode) this);
        }
        owner = null;
        isPlaced = false;
    }

    private void attachEntry(Object entry) {
        if (entry instanceof ModifierNode) {
            ModifierNode node = (ModifierNode) entry;
            node.layoutNode = (LayoutNode) this;
            if (!node.isAttached) {
                node.isAttached = true;
                node.onAttach();
            }
            for (ModifierNode d = node instanceof DelegatingNode ? ((DelegatingNode) node).delegate : null; d != null; d = d.child) {
                attachEntry(d);
            }
        }
    }

    private void detachEntry(Object entry) {
        if (entry instanceof ModifierNode) {
            ModifierNode node = (ModifierNode) entry;
            for (ModifierNode d = node instanceof DelegatingNode ? ((DelegatingNode) node).delegate : null; d != null; d = d.child) {
                detachEntry(d);
            }
            if (node.isAttached) {
                node.onDetach();
                node.isAttached = false;
                node.cancelScope();
            }
        }
    }

    // Properties, set by the node setters.

    @Override
    public void setMeasurePolicy(Object policy) {
        if (!measurePolicy.equals(policy)) {
            measurePolicy = (MeasurePolicy) policy;
            requestRemeasure();
        }
    }

    public void setDensity(Density density) {
        if (density != null && !density.equals(this.density)) {
            this.density = density;
            requestRemeasure();
        }
    }

    public void setLayoutDirection(LayoutDirection direction) {
        if (direction != null && direction != layoutDirection) {
            layoutDirection = direction;
            requestRemeasure();
        }
    }

    /** Takes the density and layout direction that the locals give. */
    @Override
    public void setCompositionLocalMap(ComposeContext locals) {
        compositionLocals = locals;
        setDensity((Density) locals.read(AndroidLocals.LocalDensity));
        setLayoutDirection((LayoutDirection) locals.read(AndroidLocals.LocalLayoutDirection));
    }

    @Override
    public void setCompositeKeyHash(int hash) {
        compositeKeyHash = hash;
    }

    /**
     * Replaces the modifier chain. A ModifierNodeElement of the same class at the same place as
     * before keeps its node, which the new element updates; other nodes are detached.
     */
    @Override
    public void setModifier(Object value) {
        z72 modifier = value == null ? EmptyModifier.INSTANCE : (z72) value;
        if (modifier.equals(this.modifier) && !entries.isEmpty()) {
            return;
        }
        this.modifier = modifier;
        ArrayList elements = new ArrayList();
        modifier.collectElements(elements);
        ArrayList old = new ArrayList(entries);
        ArrayList oldElements = new ArrayList(previousElements);
        entries.clear();
        for (int i = 0; i < elements.size(); i++) {
            Object element = elements.get(i);
            Object entry = element;
            if (element instanceof ModifierNodeElement) {
                ModifierNodeElement nodeElement = (ModifierNodeElement) element;
                ModifierNode reused = null;
                if (i < oldElements.size() && oldElements.get(i) != null && oldElements.get(i).getClass() == element.getClass() && old.get(i) instanceof ModifierNode) {
                    reused = (ModifierNode) old.get(i);
                    old.set(i, null);
                    if (!element.equals(oldElements.get(i))) {
                        nodeElement.update(reused);
                    }
                }
                entry = reused != null ? reused : nodeElement.create();
            }
            entries.add(entry);
        }
        previousElements = elements;
        for (Object entry : old) {
            if (entry != null && !entries.contains(entry) && owner != null) {
                detachEntry(entry);
            }
        }
        if (owner != null) {
            for (Object entry : entries) {
                attachEntry(entry);
            }
        }
        buildLayers();
        requestRemeasure();
    }

    private ArrayList previousElements = new ArrayList();

    private void buildLayers() {
        LayoutLayer current = inner;
        inner.attached.clear();
        for (int i = entries.size() - 1; i >= 0; i--) {
            Object entry = entries.get(i);
            MeasureModifierNode layout = LayoutLayer.layoutRole(entry);
            if (layout != null) {
                LayoutLayer layer = new LayoutLayer(this, layout);
                layer.wrapped = current;
                current.wrappedBy = layer;
                current = layer;
            }
            current.attached.add(0, entry);
        }
        current.wrappedBy = null;
        outer = current;
    }

    // Measuring and placing.

    /** The children as the measure policy sees them. */
    public List getChildMeasurables() {
        ArrayList list = new ArrayList(children.size());
        for (Object child : children) {
            list.add(((LayoutNode) child).outer);
        }
        return list;
    }

    public Object getParentData() {
        Object data = null;
        for (int i = entries.size() - 1; i >= 0; i--) {
            Object entry = entries.get(i);
            if (entry instanceof ParentDataModifierNode) {
                data = ((ParentDataModifierNode) entry).modifyParentData(density, data);
            }
        }
        return data;
    }

    public int getWidth() {
        return outer.width;
    }

    public int getHeight() {
        return outer.height;
    }

    /** This node's top-left corner in the owner's coordinates. */
    public long positionInRoot() {
        int x = 0;
        int y = 0;
        LayoutNode node = (LayoutNode) this;
        while (node != null) {
            x += IntPacking.high(node.outer.position);
            y += IntPacking.low(node.outer.position);
            LayoutNode parentNode = node.parent;
            if (parentNode != null) {
                for (LayoutLayer layer = parentNode.outer.wrapped; layer != null; layer = layer.wrapped) {
                    x += IntPacking.high(layer.position);
                    y += IntPacking.low(layer.position);
                }
            }
            node = parentNode;
        }
        return IntPacking.pack(x, y);
    }

    // Compose's pass that tells GlobalPositionAware nodes where they stand (TaggedHolder's
    // invalidateTree). This stand-in tells them as each node is placed (OnLayoutElement), so no
    // node owes that pass: pendingChildren stays 0 and nodeChain is not kept.
    public int pendingChildren;
    public boolean subtreeInvalidated;
    public boolean needsRemeasure;
    public final LayoutState layoutState = new LayoutState();
    public final NodeChain nodeChain = new NodeChain();

    public boolean isMeasuring() {
        return false;
    }

    public boolean isPlacing() {
        return false;
    }

    public boolean isAttached() {
        return owner != null;
    }

    public CommandQueue takeChildren() {
        return new CommandQueue(children.size(), children.toArray());
    }

    // Compose's node model beside the layers: the layout delegate (its measure and lookahead
    // passes, also read as nodeState), the lookahead root and the coordinators (nodes.inner). This
    // stand-in measures, places, draws and hit-tests through its layers (LayoutLayer), so they stay
    // unset; the coordinator classes (LayoutNodeCoordinator, LayoutMeasurer) read them.
    public LayoutDelegate layoutDelegate;
    public LayoutDelegate nodeState;
    public LayoutNode lookaheadRoot;
    public final Coordinators nodes = new Coordinators();

    public static final class Coordinators {
        public Coordinator inner;
    }

    public boolean isPlaced() {
        return isPlaced;
    }

    /** The children as a vector. */
    public ObjectVector getChildVector() {
        return new ObjectVector(children.size(), children.toArray());
    }

    /** The children in drawing order; the stand-in keeps no z-index, so in their order, windows last. */
    public ObjectVector getZSortedChildren() {
        return new ObjectVector(children.size(), drawingOrder().toArray());
    }

    /** The children in their order, a dialog's or a sheet's (WindowElement) after the others. */
    List drawingOrder() {
        ArrayList order = new ArrayList(children);
        order.sort(java.util.Comparator.comparing(child -> ((LayoutNode) child).entries.contains(WindowElement.INSTANCE)));
        return order;
    }

    /** The intrinsic measuring of this node: its measure policy (GatewayClient's intrinsics role). */
    public GatewayClient getIntrinsicsPolicy() {
        GatewayClient policy = new GatewayClient(this);
        policy.measurePolicy = measurePolicy;
        return policy;
    }

    public GatewayClient getHost() {
        return getIntrinsicsPolicy();
    }

    /** Draws this node on the canvas a coordinator hands down (an Android one); the stand-in uses no layers. */
    public void draw(DrawCanvas canvas, Layer layer) {
        draw(((AndroidCanvas) canvas).nativeCanvas);
    }

    public static final class LayoutState {
        public FeatureValue stage = FeatureValue.Idle;
    }

    public static final class NodeChain {
        public ModifierNode head;
    }

    public void requestRemeasure() {
        if (owner != null) {
            owner.onRequestMeasure((LayoutNode) this);
        }
    }

    public void invalidateDraw() {
        if (owner != null) {
            owner.onInvalidateDraw((LayoutNode) this);
        }
    }

    public void draw(Canvas canvas) {
        if (isPlaced && !IconElement.drawWithWord((LayoutNode) this, canvas)) {
            outer.draw(canvas);
        }
    }

    void drawChildren(Canvas canvas) {
        for (Object child : drawingOrder()) {
            ((LayoutNode) child).draw(canvas);
        }
    }

    /** Collects this node's semantics, merged from its semantics entries in chain order. */
    public SemanticsConfiguration getSemantics() {
        SemanticsConfiguration config = new SemanticsConfiguration();
        for (Object entry : entries) {
            collectSemantics(entry, config);
        }
        return config;
    }

    private static void collectSemantics(Object entry, SemanticsConfiguration config) {
        if (entry instanceof SemanticsModifierNode) {
            ((SemanticsModifierNode) entry).applySemantics(config);
        }
        if (entry instanceof DelegatingNode) {
            for (ModifierNode d = ((DelegatingNode) entry).delegate; d != null; d = d.child) {
                collectSemantics(d, config);
            }
        }
    }

    public static long constrain(long constraints, long size) {
        return Constraints.constrain(constraints, size);
    }

    @Override
    public String toString() {
        return "LayoutNode@" + Integer.toHexString(hashCode()) + " children: " + children.size() + " measurePolicy: " + measurePolicy;
    }

    public Density getDensity() {
        return density;
    }
}
