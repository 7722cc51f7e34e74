/*
 * Static layout helpers. RenderContainer emits or reuses one layout node and pushes four things
 * into it: a style, the composer's current context, a materialized modifier and a key hash.
 * getStyleFor returns SpecStyle policies cached in two maps that are filled at class load.
 * placeWithOffset takes the child's size and offset, converts them through a density taken from
 * the child's parent data or a fallback, and places the child.
 */
package app.core;

public abstract class ComposeSupport {

    /**
     * Passed as the measure policy for every node that RenderContainer emits.
     */
    public static final StyleKind defaultStyle = StyleKind.DEFAULT;

    /**
     * Both maps are filled once at class load with one SpecStyle per preset Alignments key. Only
     * getStyleFor reads them.
     */
    public static final MultiValueMap enabledMap = createSpecMap(true);
    public static final MultiValueMap disabledMap = createSpecMap(false);

    /**
     * Opens a restart group and emits the node only when shouldExecute allows it; otherwise it
     * skips to the group end. The group is closed on both paths.
     */
    public static final void RenderContainer(Modifier2 modifier, GroupComposer composer, int nodeIndex) {
        composer.startRestartGroup(-211209833);
        // The flag word is 4 (modifier changed) or 2 (unchanged), ORed with nodeIndex. With
        // nodeIndex 0 and a changed modifier, i is 4 and (4 & 3) != 2 is true; with an unchanged
        // modifier, i is 2 and that test is false.
        int i = (composer.changed(modifier) ? 4 : 2) | nodeIndex;
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            int m = Long.hashCode(composer.compositeKeyHash);
            Modifier2 materialize = ComposeUi.materialize(composer, modifier);
            ComposeContext dimensionContext = composer.currentContext();
            // getClass() only throws if INSTANCE is null; it has no other effect on the node.
            ComposeNodesHolder.INSTANCE.getClass();
            ComposeApplier factory = ComposeNodeDefaults.Constructor;
            composer.startNode();
            // A new node is built from the factory only while inserting. Otherwise the existing
            // node is reused and only the setters below run on it.
            if (composer.inserting) {
                composer.emitNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter block = ComposeNodeDefaults.SetMeasurePolicy;
            ComposeHelper.set(defaultStyle, composer, block);
            NodeSetter block2 = ComposeNodeDefaults.SetDensity;
            ComposeHelper.set(dimensionContext, composer, block2);
            NodeSetter block3 = ComposeNodeDefaults.SetModifier;
            ComposeHelper.set(materialize, composer, block3);
            NodeSetter block4 = ComposeNodeDefaults.SetKeyUpdate;
            // The key hash is written only when inserting or when the next slot no longer matches
            // m, so an unchanged hash is not rewritten.
            if (composer.inserting || !Equality.matches(composer.nextSlot(), m)) {
                ComposerUtil.update(m, composer, m, block4);
            }
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null, and then no updater is stored. Otherwise a
        // ContainerUpdate built from nodeIndex and modifier becomes the scope's updater.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new ContainerUpdate(nodeIndex, 7, modifier);
        }
    }

    /**
     * A key outside the nine preset ones gets a new SpecStyle on every call, and that instance is
     * never stored in either map.
     */
    public static final LayoutPolicy getStyleFor(Density3 key, boolean enabled) {
        MultiValueMap styleMap = enabled ? enabledMap : disabledMap;
        LayoutPolicy cached = (LayoutPolicy) styleMap.get(key);
        return cached == null ? new SpecStyle(key, enabled) : cached;
    }

    /**
     * Called twice during class initialisation, once per enabled flag, so each map holds its own
     * SpecStyle instances.
     */
    public static final MultiValueMap createSpecMap(boolean enabled) {
        MultiValueMap map = new MultiValueMap(9);
        AlignmentKey key1 = Alignments.Key1;
        map.put(key1, new SpecStyle(key1, enabled));
        AlignmentKey key2 = Alignments.Key2;
        map.put(key2, new SpecStyle(key2, enabled));
        AlignmentKey key3 = Alignments.Key3;
        map.put(key3, new SpecStyle(key3, enabled));
        AlignmentKey key4 = Alignments.Key4;
        map.put(key4, new SpecStyle(key4, enabled));
        AlignmentKey key5 = Alignments.Key5;
        map.put(key5, new SpecStyle(key5, enabled));
        AlignmentKey key6 = Alignments.Key6;
        map.put(key6, new SpecStyle(key6, enabled));
        AlignmentKey key7 = Alignments.Key7;
        map.put(key7, new SpecStyle(key7, enabled));
        AlignmentKey key8 = Alignments.Key8;
        map.put(key8, new SpecStyle(key8, enabled));
        AlignmentKey key9 = Alignments.Key9;
        map.put(key9, new SpecStyle(key9, enabled));
        return map;
    }

    /**
     * Width 100 and height 50 pack to (100L << 32) | 50 = 429496729650. The 0xffffffff mask stops
     * a negative low value such as -1 from filling the high 32 bits.
     */
    public static final void placeWithOffset(Layout2 scope, Placeable placeable, Measurable measurable, LayoutDir layoutDirection, int xDp, int yDp, Density3 context) {
        Object parentData = measurable.getParentData();
        BoxChildData offsetHolder = parentData instanceof BoxChildData ? (BoxChildData) parentData : null;
        Density3 targetSpec;
        // Uses the alignment from the child's BoxChildData parent data when that holder exists and
        // its density is non-null; otherwise uses context.
        if (offsetHolder == null || (targetSpec = (Density3) offsetHolder.alignment) == null) {
            targetSpec = context;
        }
        // both sizes are packed as (first << 32) | (second & 0xffffffff)
        Layout2.place(
                scope,
                placeable,
                targetSpec.convert(
                        (((long) placeable.width) << 32) | (((long) placeable.height) & 4294967295L),
                        (((long) xDp) << 32) | (((long) yDp) & 4294967295L),
                        layoutDirection));
    }

    public static final LayoutPolicy rememberBoxMeasurePolicy(Density3 alignment, boolean propagateMinConstraints) {
        return getStyleFor(alignment, propagateMinConstraints);
    }

    public static final LayoutPolicy measurePolicy(Density3 alignment, boolean propagateMinConstraints) {
        return getStyleFor(alignment, propagateMinConstraints);
    }

    public static final MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return qz.c(alignment, propagateMinConstraints);
    }
}
