/*
 * Dispatches several selection callbacks onto one SelectionToolbarState, with kind choosing the
 * event: effect setup, release, removal, position mapping, layout coordinate changes, focus
 * changes, text presence, selection updates and selection changes. Several branches first check
 * the selectable id against state.registrar.selectionIds(), so ids not registered there leave the
 * selection untouched. Those branches end by refreshing the handles or the toolbar.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class StateHandler implements Transform {
    public final int kind;
    public final SelectionToolbarState state;

    public StateHandler(SelectionToolbarState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object transform(Object obj) {
        SelectionToolbarState state = this.state;
        switch (this.kind) {
            case 0:
                EffectScope scope = (EffectScope) obj;
                // The scope argument is unused; the returned CleanupTask is built around the same
                // state.
                return new CleanupTask(15, state);
            case 1:
                long releasedId = ((Long) obj).longValue();
                if (state.registrar.selectionIds().contains(releasedId)) {
                    state.onRelease();
                    state.setSelection(null);
                }
                return UnitValue.INSTANCE;
            case 2:
                long removedId = ((Long) obj).longValue();
                TextSelectionRange selection = state.getSelection();
                if (selection != null) {
                    Timestamp start = selection.start;
                    // A removed selectable clears only the handle whose endpoint belongs to it,
                    // and the selection is read again before the end check.
                    if (start != null && removedId == start.selectableId) {
                        state.startHandle.setValue(null);
                    }
                }
                TextSelectionRange selection2 = state.getSelection();
                if (selection2 != null) {
                    Timestamp end = selection2.end;
                    if (end != null && removedId == end.selectableId) {
                        state.endHandle.setValue(null);
                    }
                }
                // The toolbar is refreshed only when the removed id is registered, independent of
                // the handle checks above.
                if (state.registrar.selectionIds().contains(removedId)) {
                    state.updateToolbar();
                }
                return UnitValue.INSTANCE;
            case 3:
                SampleReader2 target = (SampleReader2) obj;
                RectF2 bounds = (RectF2) state.contentBounds.getValue();
                // Without known content bounds there is nothing to map against, so the result is
                // null.
                if (bounds == null) {
                    return null;
                }
                SampleReader2 coordinates = state.coordinates;
                if (coordinates != null) {
                    return androidx.compose.foundation.text.contextmenu.modifier.a.d(bounds, coordinates, target);
                }
                // Reached only when bounds exist but coordinates were never set.
                StateChecks.illegalState("Required value was null.");
                Require.noValue();
                return null;
            case 4:
                SampleReader2 newCoordinates = (SampleReader2) obj;
                // Coordinates are stored even when unfocused. Handles and toolbar update only
                // while focused with a selection, and only when the position from toRoot(0L)
                // differs from the stored one; a layout change that leaves that position equal
                // triggers nothing.
                state.coordinates = newCoordinates;
                if (((Boolean) state.focused.getValue()).booleanValue() && state.getSelection() != null) {
                    DelayDuration position = newCoordinates != null ? new DelayDuration(newCoordinates.toRoot(0L)) : null;
                    if (!Intrinsics.areEqual(state.position, position)) {
                        state.position = position;
                        state.updateHandles();
                        state.updateToolbar();
                    }
                }
                return UnitValue.INSTANCE;
            case 5:
                FocusInfo event = (FocusInfo) obj;
                ParcelableMutableState focused = state.focused;
                // Release runs only on a focused-to-unfocused transition, and it runs before
                // focused is overwritten.
                if (!event.isFocused() && ((Boolean) focused.getValue()).booleanValue()) {
                    state.onRelease();
                }
                focused.setValue(Boolean.valueOf(event.isFocused()));
                return UnitValue.INSTANCE;
            case 6:
                Boolean containsText = (Boolean) obj;
                state.setContainsText(containsText.booleanValue());
                return UnitValue.INSTANCE;
            case 7:
                state.setSelection((TextSelectionRange) obj);
                return UnitValue.INSTANCE;
            default:
                long changedId = ((Long) obj).longValue();
                if (state.registrar.selectionIds().contains(changedId)) {
                    // Bumps selectionChanged before recomputing the handles and then the toolbar.
                    state.selectionChanged.setValue(UnitValue.INSTANCE);
                    state.updateHandles();
                    state.updateToolbar();
                }
                return UnitValue.INSTANCE;
        }
    }
}
