/*
 * Packs four unrelated callbacks into one Transform, where kind picks the action applied to the
 * argument. The actions are inserting text into an editor, pruning stale scope observations,
 * placing a child with a clamped negative offset, and placing a scrolled child. Each action reads
 * its inputs from arg1, arg2 and index, whose types depend on kind, and always returns
 * UnitValue.INSTANCE.
 */
package app.core;

import java.util.List;

public final class ActionFunction implements Transform {
    public final int kind;
    public final Object arg1;
    public final int index;
    public final Object arg2;

    /**
     * Both constructors set the same fields and differ only in argument order: here index comes
     * second, in the other constructor third.
     */
    public ActionFunction(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.arg1 = obj;
        this.index = i;
        this.arg2 = obj2;
    }

    public ActionFunction(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.index = i;
    }

    // Replaces the composition (or else the selection) with the text and moves the cursor relative to it.
    private final Object insertText(Editor editor) {
        String str = (String) this.arg1;
        List list = (List) this.arg2;
        TextRange composition = editor.composition;
        if (composition != null) {
            // The range packs start in the upper 32 bits and end in the lower 32. A composition of
            // 2..5 is therefore replaced from 2 to 5, and the new text is annotated from 2 to 2
            // plus its length.
            long packed = composition.packedValue;
            int start = (int) (packed >> 32);
            OrderUtils.replaceText(editor, start, (int) (0xffffffffL & packed), str);
            if (str.length() > 0) {
                editor.setAnnotations(start, str.length() + start, list);
            }
        } else {
            long selection = editor.selection;
            int start = (int) (selection >> 32);
            OrderUtils.replaceText(editor, start, (int) (0xffffffffL & selection), str);
            if (str.length() > 0) {
                editor.setAnnotations(start, str.length() + start, list);
            }
        }
        long selection = editor.selection;
        int selectionStart = (int) (selection >> 32);
        // A positive index counts from the selection start, so index 1 leaves the cursor there;
        // zero or negative counts back past the inserted text. With selection start 7, text "abc"
        // and index 0, the cursor lands at 4. The result is clamped to 0 through the text length.
        int cursor = JsonParser.clamp(this.index > 0 ? selectionStart + this.index - 1 : selectionStart + this.index - str.length(), 0, editor.text.length());
        editor.setSelection(AppUtils.textRange(cursor, cursor));
        return UnitValue.INSTANCE;
    }

    // Drops the scope's observations whose recorded token differs from the current one.
    private final Object dropStaleObservations(RecomposeScope recomposeScope, ScopeMap scopeMap, CompositionContext compositionContext) {
        // Nothing is pruned unless three things hold: the scope's anchor equals index, its tracked
        // values equal this map, and the context is a ComposerImpl whose observations can be
        // edited.
        if (recomposeScope.anchor == this.index && Equality.areEqual(scopeMap, recomposeScope.trackedValues) && (compositionContext instanceof ComposerImpl)) {
            long[] jArr = scopeMap.controls;
            // Control words are visited from 0 up to jArr.length - 2. Each long holds eight
            // one-byte slot controls.
            int length = jArr.length - 2;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    long j = jArr[i];
                    // Words whose eight bytes all have the high bit set and bit 6 clear are
                    // skipped. Any other word is scanned byte by byte.
                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Yields 8 for every word before the last and 7 when i equals length. The
                        // break below ends the scan after that last word.
                        int i2 = 8 - ((~(i - length)) >>> 31);
                        for (int i3 = 0; i3 < i2; i3++) {
                            // A control byte below 128 marks an occupied slot. Its index is the
                            // word number times 8 plus the byte position, so word 2, byte 3 is
                            // slot 19.
                            if ((255 & j) < 128) {
                                int i4 = (i << 3) + i3;
                                Object obj = scopeMap.keys[i4];
                                // A slot whose stored value differs from index is unlinked from
                                // the composer's observations and then removed from the map
                                // itself.
                                boolean z = scopeMap.values[i4] != this.index;
                                if (z) {
                                    ComposerImpl composerImpl = (ComposerImpl) compositionContext;
                                    MultiValueMap multiValueMap = composerImpl.observations;
                                    ChatUtils.removeEntry(multiValueMap, obj, recomposeScope);
                                    if (obj instanceof ObservedObject) {
                                        ObservedObject observedObject = (ObservedObject) obj;
                                        // If the observations no longer contain the object after
                                        // this removal, it is also dropped from derivedStates. For
                                        // ObservedObject keys, the scope's own observed map, when
                                        // present, forgets the object either way.
                                        if (!multiValueMap.contains(observedObject)) {
                                            ChatUtils.removeValue(composerImpl.derivedStates, observedObject);
                                        }
                                        MultiValueMap multiValueMap2 = recomposeScope.observed;
                                        if (multiValueMap2 != null) {
                                            multiValueMap2.remove(obj);
                                        }
                                    }
                                }
                                if (z) {
                                    scopeMap.removeAt(i4);
                                }
                            }
                            j >>= 8;
                        }
                        if (i2 != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    }
                    i++;
                }
            }
        }
        return UnitValue.INSTANCE;
    }

    private final Object placeWithOffset(Layout2 layout2) {
        MeasureState measureState = (MeasureState) this.arg1;
        Placeable placeable = (Placeable) this.arg2;
        int count = measureState.measures.items.count();
        if (count < 0) {
            count = 0;
        }
        // A negative count is treated as 0, and the offset is minus the smaller of count and
        // index. With 5 items and index 8, the child shifts by -5.
        int offset = -(count <= this.index ? count : this.index);
        boolean reversed = measureState.reversed;
        // The offset goes on the y axis when reversed and on the x axis otherwise.
        int x = reversed ? 0 : offset;
        int y = !reversed ? 0 : offset;
        // The placing flag is set only for the duration of placeChildren.
        layout2.placing = true;
        Layout2.placeChildren(layout2, placeable, x, y);
        layout2.placing = false;
        return UnitValue.INSTANCE;
    }

    private final Object placeScrolled(Layout2 layout2) {
        LayoutHelper layoutHelper = (LayoutHelper) this.arg1;
        Placeable placeable = (Placeable) this.arg2;
        int itemIndex = layoutHelper.index;
        ScrollController controller = layoutHelper.state;
        LayoutItem item = layoutHelper.item;
        LayoutResultHolder measured = (LayoutResultHolder) layoutHelper.supplier.get();
        // The item's rect is measured from the supplier's current layout, or from null when it has
        // none, within the placeable's max width. The controller then positions the rect against
        // index and the max height.
        RectF2 rect = ComposeHelper.measureRect(layout2, itemIndex, item, measured != null ? measured.value : null, false, placeable.maxWidth);
        controller.place(Orientation.Vertical, rect, this.index, placeable.maxHeight);
        // The controller's offset, read after place, is rounded after negation, so an offset of
        // 12.6 moves the child up by 13.
        Layout2.placeAt(layout2, placeable, 0, Math.round(-controller.offset.floatValue()));
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                return insertText((Editor) obj);
            case 1:
                return dropStaleObservations((RecomposeScope) this.arg1, (ScopeMap) this.arg2, (CompositionContext) obj);
            case 2:
                return placeWithOffset((Layout2) obj);
            // Any kind other than 0, 1 or 2 falls through to placeScrolled.
            default:
                return placeScrolled((Layout2) obj);
        }
    }
}
