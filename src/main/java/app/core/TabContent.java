/*
 * Packs four unrelated two-argument callbacks into one class, chosen by kind. Kind 0 draws a row
 * of selectable chips, one per ComputeTab, each showing its item count. Kinds 1 and 2 forward to
 * ComputePanels.controls and ComputePanels.details. The default kind handles dragging a
 * text-selection handle. The four Object fields are cast differently for each kind, so the
 * constructor used must match the kind it sets.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.jvm.internal.Ref.LongRef;
import androidx.compose.foundation.layout.LayoutWeightElement;

public final class TabContent implements Function2 {
    /**
     * Set to 3 and 0 by the first two constructors; the general constructor takes it from its last
     * argument and is used for kinds 1 and 2.
     */
    public final int kind;
    /**
     * Kind 0 uses it to choose a scrolling row over a weighted row. The drag kind uses it to tell
     * whether the dragged handle is the start one. Kinds 1 and 2 pass it on unchanged.
     */
    public final boolean compact;
    public final Object tabs;
    public final Object host;
    public final Object palette;
    public final Object onSelect;

    /**
     * Drag role: host is the running drag total, tabs the FlowOwner, palette the anchor, and
     * onSelect the drag's starting position.
     */
    public TabContent(LongRef longRef, FlowOwner ut, SelectionAnchor ui, LongRef longRef2, boolean z) {
        this.kind = 3;
        this.host = longRef;
        this.tabs = ut;
        this.palette = ui;
        this.onSelect = longRef2;
        this.compact = z;
    }

    /**
     * Tab-row role: host is the selected tab, tabs the snapshot used for counts, palette the
     * colors, and onSelect the selection callback.
     */
    public TabContent(boolean z, ComputeTab vg, StateSnapshot qgVar, ThemeColors themeColors, CompletionHandler completionHandler) {
        this.kind = 0;
        this.compact = z;
        this.host = vg;
        this.tabs = qgVar;
        this.palette = themeColors;
        this.onSelect = completionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    ComputeTab selected = (ComputeTab) this.host;
                    StateSnapshot snapshot = (StateSnapshot) this.tabs;
                    ThemeColors colors = (ThemeColors) this.palette;
                    CompletionHandler select = (CompletionHandler) this.onSelect;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        EmptyModifier modifier = EmptyModifier.INSTANCE;
                        Modifier2 fullWidth = androidx.compose.foundation.layout.d.e(modifier, 1.0F);
                        boolean compactLayout = this.compact;
                        Modifier2 scrollModifier;
                        // In compact mode the row scrolls and chips keep their natural width;
                        // otherwise there is no scroll and each chip gets weight 1, so they share
                        // the width evenly.
                        if (compactLayout) {
                            composer.startGroup(-557776907);
                            scrollModifier = Scrolling.scroll(modifier, Scrolling.rememberScrollState(composer), false);
                            composer.endGroup(false);
                        } else {
                            // The non-compact path opens an empty group, so both paths hold one
                            // group at this position.
                            composer.startGroup(-557775498);
                            composer.endGroup(false);
                            scrollModifier = modifier;
                        }
                        Modifier2 rowModifier = androidx.compose.foundation.layout.c.i(fullWidth.then(scrollModifier), 3.0F);
                        // Chips are spaced 4 apart and aligned to the top of the row.
                        RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(4.0F, new SpacingAlignment(1, (byte) 0)), Alignments.top, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        Modifier2 materialized = UiHelpers.materialize(composer, rowModifier);
                        UiNode.companion.getClass();
                        NodeFactory factory = UiNodeSetters.nodeFactory;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelper.update(rowPolicy, composer, UiNodeSetters.setMeasurePolicy);
                        ComposeHelper.update(locals, composer, UiNodeSetters.setLocals);
                        NodeSetter setHash = UiNodeSetters.setCompositeKeyHash;
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
                            ComposerUtil.applyHash(hashCode, composer, hashCode, setHash);
                        }
                        ComposeHelper.update(materialized, composer, UiNodeSetters.setModifier);
                        // Wraps the loop in one group so that the chips' remembered slots stay
                        // inside it.
                        composer.startGroup(-1146789716);
                        EntryList entries = ComputeTab.entries;
                        EntryIterator iterator = new EntryIterator(0, entries);
                        // One surface per tab, highlighted when selected
                        while (iterator.hasNext()) {
                            ComputeTab tab = (ComputeTab) iterator.next();
                            boolean isSelected;
                            if (tab == selected) {
                                isSelected = true;
                            } else {
                                isSelected = false;
                            }
                            // The chip label shows how many snapshot items belong to this tab; an
                            // empty list shows 0.
                            int size = snapshot.itemsFor(tab).size();
                            CornerShape shape = Shapes.rounded(999.0F);
                            long background;
                            if (isSelected) {
                                background = colors.highlight;
                            } else {
                                background = colors.muted;
                            }
                            Modifier2 tabModifier;
                            if (compactLayout) {
                                tabModifier = modifier;
                            } else {
                                tabModifier = new LayoutWeightElement(1.0F, true);
                            }
                            CompositionLocal tabLocal = TabLocals.current;
                            // Each chip is tagged with "compute.tab." followed by its tab's key,
                            // so every chip gets a distinct tag.
                            Modifier2 tagged = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.p(tabModifier, 48.0F,
                                    0.0F, 12), "compute.tab.".concat(tab.key));
                            // Slots inside the loop are matched by position, so checking the tab's
                            // ordinal as well as the callback keeps each remembered click action
                            // tied to its own tab.
                            boolean changed = composer.changed(select) | composer.changedInt(tab.ordinal());
                            Object click = composer.rememberedValue();
                            if (changed || click == Slots.empty) {
                                click = new SelectLambda(15, select, tab);
                                composer.updateRememberedValue(click);
                            }
                            Surfaces.clickableSurface((Supplier2) click, tagged, false, shape, background, 0L, 0.0F, null, null,
                                    Lambdas.composable(1312516895, new TabLabel(tab, size, isSelected, colors), composer), composer, 0, 996);
                        }
                        composer.endGroup(false);
                        // The first endGroup closes the loop group, and this one closes the row
                        // node.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer2 = (Composer) obj;
                    // Forwards with freshly computed changed flags rather than the incoming obj2,
                    // and obj2 is never read here.
                    int i3 = ComputePanels.updateChangedFlags(1);
                    ComputePanels.controls((StateStore) this.host, this.compact, (Supplier2) this.tabs, (Supplier2) this.palette, (Supplier2) this.onSelect, composer2, i3);
                    return unit;
                }
            case 2:
                {
                    Composer composer3 = (Composer) obj;
                    int i4 = ComputePanels.updateChangedFlags(1);
                    ComputePanels.details((StateStore) this.host, this.compact, (StoreError) this.tabs, (Supplier2) this.palette, (CompletionHandler) this.onSelect, composer3, i4);
                    return unit;
                }
            default:
                {
                    // Drag role: obj is the pointer change and obj2 the drag delta for this event.
                    LongRef dragTotal = (LongRef) this.host;
                    FlowOwner owner = (FlowOwner) this.tabs;
                    SelectionAnchor anchor = (SelectionAnchor) this.palette;
                    LongRef dragStart = (LongRef) this.onSelect;
                    PointerInputChange change = (PointerInputChange) obj;
                    DelayDuration delta = (DelayDuration) obj2;
                    // The total grows on every event, even when no text layout is available yet
                    // and the rest is skipped.
                    dragTotal.element = DelayDuration.plus(dragTotal.element, delta.value);
                    TextLayoutHolder layoutHolder = owner.layoutHolder;
                    EditState editState = owner.editState;
                    Measure layout = layoutHolder.currentLayout();
                    if (layout != null) {
                        MultiParagraphLayout paragraph = layout.paragraph;
                        // The handle is placed at the drag's start position plus everything
                        // dragged so far, not at the latest delta alone.
                        owner.updateHandlePosition(anchor, DelayDuration.plus(dragStart.element, dragTotal.element));
                        boolean startHandle = this.compact;
                        // The dragged handle follows the pointer, the other end keeps the current selection
                        int startOffset;
                        // The selection long holds the start in its high 32 bits and the end in
                        // its low 32. E.g. start 3 and end 7 pack to (3 << 32) | 7; >> 32 gives 3,
                        // and masking the low 32 bits gives 7.
                        if (startHandle) {
                            startOffset = paragraph.offsetAt(owner.handleOffset());
                        } else {
                            long selection = editState.value().selection;
                            int rangeMarker = TextRange.zero;
                            startOffset = (int) (selection >> 32);
                        }
                        int endOffset;
                        if (startHandle) {
                            long selection = editState.value().selection;
                            int rangeMarker = TextRange.zero;
                            endOffset = (int) (selection & 0xffffffffL);
                        } else {
                            endOffset = paragraph.offsetAt(owner.handleOffset());
                        }
                        long previous = editState.value().selection;
                        long updated = owner.adjustSelection(editState.value(), startOffset, endOffset, startHandle, SelectionModes.defaultMode, false, false);
                        // The new selection is applied only if the old one was a caret or the new
                        // one is still a range. E.g. an old (2,5) with an update of (4,4) is
                        // ignored, so a drag never collapses a range into a caret.
                        if (TextRange.collapsed(previous) || !TextRange.collapsed(updated)) {
                            editState.select(updated);
                        }
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor for the forwarding kinds; i2 becomes the kind, and the Function is
     * stored as onSelect for later casting.
     */
    public TabContent(StateStore sw, boolean z, Object obj, Supplier2 supplier2, Function function, int i, int i2) {
        this.kind = i2;
        this.host = sw;
        this.compact = z;
        this.tabs = obj;
        this.palette = supplier2;
        this.onSelect = function;
    }
}
