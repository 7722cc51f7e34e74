/*
 * Composable function with restart support. It records through bit flags whether the text and list
 * arguments changed and skips its whole body when neither did. It also leaves a restarter carrying
 * the same arguments in its restart scope. Each node it emits gets a remembered measure policy,
 * the current locals, a key hash and a materialized modifier before its content runs.
 */
package app.core;

import kotlin.Pair;

import java.util.List;

public abstract class ComposableItemsKt {
    /**
     * Pair made from two empty lists, built once when the class loads.
     */
    public static final Pair emptyTextStyle;

    static {
        EmptyListValue emptyList = EmptyListValue.INSTANCE;
        emptyTextStyle = new Pair(emptyList, emptyList);
    }

    // Emits one layout node per range, rendering the matching slice of the text.
    public static final void renderItems(DensityScale text, List list, UiComposer composer, int changed) {
        composer.startRestartGroup(-1794596951);
        int dirty;
        // Bits 1-2 hold the text argument's state. If the caller left them clear, the composer
        // compares the text and records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4-5 do the same for the list, recording 32 for changed or 16 for unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(list) ? 32 : 16;
        }
        // 18 is 16 | 2, meaning both arguments are unchanged. For example, changed 0 with an equal
        // text and list gives dirty 18, which lets the composer skip the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                ItemRange range = (ItemRange) list.get(index);
                ComposableContent content = (ComposableContent) range.item;
                int start = range.start;
                int end = range.end;
                // The measure policy lives in a remembered slot. On first composition the slot is
                // empty, so the default policy is stored and then reused.
                Object slot = composer.nextSlot();
                if (slot == SlotMarkers.EMPTY) {
                    slot = DefaultMeasurePolicies.DEFAULT;
                    composer.updateValue(slot);
                }
                LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) slot;
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionLocals locals = composer.currentLocals();
                UiModifier modifier = ModifierUtils.materialize(composer, ModifierRoot.INSTANCE);
                NodeFactory factory = NodeSetters.CONSTRUCTOR;
                composer.startReusableNode();
                // While inserting, a new node is built with the factory; otherwise the node
                // already at this position is reused.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updaters.set(measurePolicy, composer, NodeSetters.SET_MEASURE_POLICY);
                Updaters.set(locals, composer, NodeSetters.SET_LOCALS);
                NodeUpdater setKeyHash = NodeSetters.SET_KEY_HASH;
                // The key hash is written only for a new node or when the stored value differs
                // from the current one.
                if (composer.inserting || !Equality.areEqual(composer.nextSlot(), hashCode)) {
                    ComposerUtil.updateKeyHash(hashCode, composer, hashCode, setKeyHash);
                }
                Updaters.set(modifier, composer, NodeSetters.SET_MODIFIER);
                content.invoke(text.subSequence(start, end).text, composer, 0);
                composer.endNode(true);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The scope keeps an ItemsRestarter built from the same text, list and flags.
            scope.block = new ItemsRestarter(text, list, changed, 1);
        }
    }
}
