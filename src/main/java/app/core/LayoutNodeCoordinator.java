/*
 * Measures, places, draws and hit-tests one layout node by handing each step to the node's own
 * policies and children. Measuring resets every child's measured-by-parent mark and then runs the
 * node's measure policy with this coordinator as scope. Intrinsic sizes come from the intrinsics
 * policy, using its primary node's inner coordinator and child measurables. Drawing visits the
 * z-sorted children and can add a bounds outline on top. Hit testing walks the children from the
 * top down, and alignment queries may lay the children out first.
 */
package app.core;

public final class LayoutNodeCoordinator extends Coordinator {
    public final TailNode layoutNode;
    public static final Size outlinePaint;
    public LayoutMeasurer lookaheadDelegate;

    static {
        // Shared one-pixel outline paint, built once for every instance and used only by
        // performDraw when layout bounds are shown.
        Size size = AppSupport.createPaint();
        size.setColor(Constants2.boundsColor);
        size.setStrokeWidth(1.0F);
        size.setStyle(1);
        outlinePaint = size;
    }

    public LayoutNodeCoordinator(Density2 node) {
        super(node);
        TailNode tail = new TailNode();
        // The tail carries no node kinds of its own, and the back-link to this coordinator lets
        // the tail report which coordinator owns it.
        tail.aggregateKindSet = 0;
        this.layoutNode = tail;
        tail.coordinator = this;
        // A lookahead delegate is created only when the node has a lookahead root;
        // ensureLookaheadDelegate creates one later on demand.
        this.lookaheadDelegate = node.lookaheadRoot != null ? new LayoutMeasurer(this) : null;
    }

    @Override
    public final MeasurerBase getLookaheadDelegate() {
        return this.lookaheadDelegate;
    }

    @Override
    public final ModifierNode getTail() {
        return this.layoutNode;
    }

    @Override
    public final void ensureLookaheadDelegate() {
        if (this.lookaheadDelegate == null) {
            this.lookaheadDelegate = new LayoutMeasurer(this);
        }
    }

    @Override
    public final Placeable measure(long constraints) {
        // Constraints are recorded before the policy runs, so the coordinator holds them while
        // children are measured.
        setMeasurementConstraints(constraints);
        ObjectVector children = this.node.getChildVector();
        Object[] content = children.content;
        int size = children.size;
        // Every child is marked NotUsed first, so only measurements made during this pass can
        // change that mark.
        for (int index = 0; index < size; index++) {
            ((Density2) content[index]).layoutDelegate.measurePass.measuredByParent = ParentUsage.NotUsed;
        }
        // The policy's result is stored before onMeasured runs, and the coordinator returns itself
        // as the Placeable.
        setMeasureResult(this.node.measurePolicy.measure(this, this.node.getChildMeasurables(), constraints));
        onMeasured();
        return this;
    }

    @Override
    public final void placeAt(long position, float zIndex, Transform layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // Placement made only to read alignment lines is not reported to the measure pass as a
        // real placement.
        if (this.isPlacingForAlignment) {
            return;
        }
        this.node.layoutDelegate.measurePass.onNodePlaced();
    }

    @Override
    public final int calculateAlignmentLine(AlignmentKey line) {
        // When a lookahead delegate exists, it answers alignment queries instead of the measure
        // pass.
        LayoutMeasurer layoutMeasurer = this.lookaheadDelegate;
        if (layoutMeasurer != null) {
            return layoutMeasurer.calculateAlignmentLine(line);
        }
        MeasurePass measurePass = this.node.layoutDelegate.measurePass;
        AlignmentState alignment = measurePass.alignmentLines;
        // Unless the node is laying itself out, the query is recorded as used by measurement or by
        // layout. During measuring with dirty lines, both layout flags are also raised so a layout
        // follows.
        if (!measurePass.isLayingOut) {
            if (measurePass.layoutDelegate.layoutState == NodeLayoutState.Measuring) {
                alignment.usedByMeasurement = true;
                if (alignment.dirty) {
                    measurePass.layoutPending = true;
                    measurePass.alignmentLayoutPending = true;
                }
            } else {
                alignment.usedByLayout = true;
            }
        }
        // Children are laid out with shallow placing switched on, and the flag is cleared
        // afterwards so later real placements are not treated as shallow.
        measurePass.getInnerCoordinator().isShallowPlacing = true;
        measurePass.layoutChildren();
        measurePass.getInnerCoordinator().isShallowPlacing = false;
        Integer num = (Integer) alignment.values.get(line);
        // Integer.MIN_VALUE is the result when the line has no recorded value.
        int position = Integer.MIN_VALUE;
        if (num != null) {
            position = num.intValue();
        }
        return position;
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        // All four intrinsic queries take the same path: the intrinsics policy's measure policy
        // gets the primary node's inner coordinator, its child measurables and the given size.
        GatewayClient t = node.getIntrinsicsPolicy();
        MeasurePolicy z = t.getMeasurePolicy();
        return z.maxIntrinsicHeight(((Density2) t.primary).nodes.inner, ((Density2) t.primary).getChildMeasurables(), width);
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        GatewayClient t = node.getIntrinsicsPolicy();
        MeasurePolicy z = t.getMeasurePolicy();
        return z.minIntrinsicWidth(((Density2) t.primary).nodes.inner, ((Density2) t.primary).getChildMeasurables(), height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        GatewayClient t = node.getIntrinsicsPolicy();
        MeasurePolicy z = t.getMeasurePolicy();
        return z.maxIntrinsicWidth(((Density2) t.primary).nodes.inner, ((Density2) t.primary).getChildMeasurables(), height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        GatewayClient t = node.getIntrinsicsPolicy();
        MeasurePolicy z = t.getMeasurePolicy();
        return z.minIntrinsicHeight(((Density2) t.primary).nodes.inner, ((Density2) t.primary).getChildMeasurables(), width);
    }

    @Override
    public final void performDraw(DrawCanvas canvas, Layer scope) {
        NodeOwner config = LayoutNodeUtils.requireOwner(node);
        // Children are drawn in z-sorted order and unplaced ones are skipped. The outline comes
        // after them, so it lies on top.
        ObjectVector children = node.getZSortedChildren();
        Object[] content = children.content;
        int size = children.size;
        for (int index = 0; index < size; index++) {
            Density2 child = (Density2) content[index];
            if (child.isPlaced()) {
                child.draw(canvas, scope);
            }
        }
        if (((ViewConfig) config).getShowLayoutBounds()) {
            long bounds = measuredSize;
            // measuredSize packs the width in the high 32 bits and the height in the low 32 bits.
            // For 100 by 40, the rectangle runs from 0.5 to 99.5 and 39.5, which keeps the
            // one-pixel stroke inside the bounds.
            canvas.drawRect(0.5f, 0.5f, ((int) (bounds >> 32)) - 0.5f, ((int) (bounds & 0xffffffffL)) - 0.5f, outlinePaint);
        }
    }

    @Override
    public final void hitTestChildren(HitTestSource source, long pointer, HitTestResult results, int pointerType, boolean isInLayer) {
        Density2 owner = node;
        boolean hit;
        // Children are tested only if the source allows it and the pointer is in bounds or, for
        // pointer type 1, within the minimum touch target.
        if (source.shouldHitTestChildren(owner)) {
            if (isPointerInBounds(pointer)) {
                hit = true;
            } else if (pointerType == 1 && (Float.floatToRawIntBits(distanceInMinimumTouchTarget(pointer, minimumTouchTargetSize())) & Integer.MAX_VALUE) < 2139095040) {
                // finite distance to the enlarged touch target
                hit = true;
                // A hit found only through the enlarged touch target passes isInLayer as false to
                // every child test.
                isInLayer = false;
            } else {
                hit = false;
            }
        } else {
            hit = false;
        }
        if (hit) {
            // Child tests may move hitDepth, so it is saved here and restored after the loop.
            int savedDepth = results.hitDepth;
            ObjectVector children = owner.getZSortedChildren();
            Object[] content = children.content;
            outer:
            for (int index = children.size - 1; index >= 0; index--) {
                Density2 hitResult = (Density2) content[index];
                if (hitResult.isPlaced()) {
                    source.childHitTest(hitResult, pointer, results, pointerType, isInLayer);
                    long best = results.findBestHitDistance();
                    // Stopping is considered only when the best recorded hit has a negative
                    // distance, is in the layer and does not come from expanded touch bounds;
                    // otherwise the next child is tested.
                    if (Equality.distance(best) < 0.0f && Equality.isInLayer(best) && !Equality.isInExpandedTouchBounds(best)) {
                        // Stop at the first child that was hit unless a pointer node in it shares input with its siblings.
                        Coordinator inner = hitResult.nodes.inner;
                        // With no attached head node of kind 16, no node can share input, so the
                        // search stops at this child.
                        ModifierNode head = inner.headNode(NodeKinds.of(16));
                        if (head == null || !head.isAttached) {
                            break;
                        }
                        if (!head.node.isAttached) {
                            StateChecks.throwIllegalState("visitLocalDescendants called on an unattached node");
                        }
                        ModifierNode child = head.node;
                        // The aggregate kind set lets the walk skip the chain when no node in it
                        // has kind 16.
                        if ((child.aggregateKindSet & 16) != 0) {
                            for (; child != null; child = child.child) {
                                if ((child.kindSet & 16) != 0) {
                                    ModifierNode current = child;
                                    ObjectVector stack = null;
                                    // Delegates are searched depth-first. A single matching
                                    // delegate is followed directly, while several go onto a stack
                                    // that is created only when needed.
                                    while (current != null) {
                                        if (current instanceof PointerNode) {
                                            if (((PointerNode) current).sharesInputWithSiblings()) {
                                                // Moving hitDepth to the last recorded entry keeps
                                                // the current hits while the next sibling is tested.
                                                results.hitDepth = results.values.size - 1;
                                                continue outer;
                                            }
                                        } else if ((current.kindSet & 16) != 0 && (current instanceof DelegatingNode)) {
                                            ModifierNode delegate = ((DelegatingNode) current).delegate;
                                            int count = 0;
                                            for (; delegate != null; delegate = delegate.child) {
                                                if ((delegate.kindSet & 16) != 0) {
                                                    if (++count == 1) {
                                                        current = delegate;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new ObjectVector(0, new ModifierNode[16]);
                                                        }
                                                        if (current != null) {
                                                            stack.add(current);
                                                            current = null;
                                                        }
                                                        stack.add(delegate);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        // Takes the next pending delegate from the stack once the
                                        // current node is finished.
                                        current = Vectors.pop(stack);
                                    }
                                }
                            }
                        }
                        // No pointer node shares input, so the topmost hit child ends the search.
                        break;
                    }
                }
            }
            // Restoring the saved depth undoes any changes made by the sharing checks.
            results.hitDepth = savedDepth;
        }
    }
}
