/*
 * Stand-in for Compose foundation's LazyListState as the bundled build renamed it: the first
 * visible item and its scroll offset (snapshot state, so moving them lays the list out again), and
 * the page the list was last measured into (layoutInfo; empty until the first layout).
 */
package app.core;

import java.util.Collections;
import kotlin.jvm.functions.Function2;

public class OverflowTrimmer {
    private static final LazyListMeasuredPage EMPTY = new LazyListMeasuredPage(null, 0, false, 0f, null, 0f, false, null, null, 0L, Collections.emptyList(), 0, 0, 0, false, null, 0, 0);

    public final ParcelableMutableState firstVisibleIndex;
    public final ParcelableMutableState firstVisibleOffset;
    public final ParcelableMutableState layoutInfo = new ParcelableMutableState(EMPTY, SnapshotMutationPolicy.NEVER);

    public OverflowTrimmer(int index, int offset) {
        firstVisibleIndex = new ParcelableMutableState(index, SnapshotMutationPolicy.STRUCTURAL);
        firstVisibleOffset = new ParcelableMutableState(offset, SnapshotMutationPolicy.STRUCTURAL);
    }

    public final LazyListMeasuredPage layoutInfo() {
        return (LazyListMeasuredPage) layoutInfo.getValue();
    }

    public final LazyListMeasuredPage getLayoutInfo() {
        return layoutInfo();
    }

    public final LazyListMeasuredPage current() {
        return layoutInfo();
    }

    public final boolean hasLayout() {
        return layoutInfo().measureResult != null;
    }

    // The page's third field is whether the list can still scroll forward.
    public final boolean canScroll() {
        return layoutInfo().reverseLayout;
    }

    /** Runs block with this state as its scroll scope; the block's own result, or Unit. */
    public final Object trim(InputMode priority, SuspendBlock block, Continuation3 continuation) {
        Object result = ((Function2) block).invoke(this, continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : UnitValue.INSTANCE;
    }

    /** Makes index the first visible item, at offset 0. */
    public final Object moveTo(int index) {
        firstVisibleIndex.setValue(Math.max(0, index));
        firstVisibleOffset.setValue(0);
        return UnitValue.INSTANCE;
    }

    public static Object trimTo(OverflowTrimmer state, int index) {
        return state.moveTo(index);
    }
}
