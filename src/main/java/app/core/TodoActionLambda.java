/*
 * Renders one of three controls for the team activity screen, chosen by the int given to the
 * constructor. Case 0 renders the button labelled with action_refresh, case 1 a filter selector,
 * and any other value the button labelled with personal_more. Each branch reads the current
 * TeamActivityState from the shared readable state. It keeps a store-bound action in the
 * composer's remembered slot and passes it to the renderer. The composer and flags arrive as the
 * second and third arguments; the first argument is ignored.
 */
package app.core;

import kotlin.jvm.internal.FunctionReference;
import com.torderel.app.R;

public final class TodoActionLambda
        implements ContentFunction {
    /**
     * Picks the branch in invoke: 0, 1, or anything else for the default case.
     */
    public final int storeLoadIfEmpty;
    public final SearchStore androidActivityTasksDownloadFailed;
    public final ReadableState composeCogIndentation;

    public TodoActionLambda(SearchStore store, ReadableState state, int n) {
        this.storeLoadIfEmpty = n;
        this.androidActivityTasksDownloadFailed = store;
        this.composeCogIndentation = state;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n = this.storeLoadIfEmpty;
        SearchStore call = this.androidActivityTasksDownloadFailed;
        UnitValue unit = UnitValue.INSTANCE;
        EmptySlot empty = ValueHolder.DEFAULT_ON;
        boolean bl3 = false;
        ValueState filter = this.composeCogIndentation;
        boolean bl2 = true;
        switch (n) {
            case 0: {
                Composer composer = (Composer) object2;
                int flags = (Integer) object3;
                // flags & 0x11 equal to 16 passes false as the second argument to shouldExecute;
                // for example, flags 17 gives 17 and passes true. In the false case the group is
                // skipped rather than rendered.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : bl3)) {
                    // The button is enabled only while the state is not busy.
                    boolean enabled = !((TeamActivityState) filter.getValue()).busy;
                    boolean changed = composer.changed(call);
                    Object object4 = composer.rememberedValue();
                    // The action is rebuilt only when the store instance changed or nothing was
                    // remembered yet. This way one action object survives recompositions that use
                    // the same store.
                    if (changed || object4 == empty) {
                        object4 = new StoreAction(call, 1);
                        composer.updateRememberedValue(object4);
                    }
                    AppSupport.renderActionButton(R.string.action_refresh, 0, 4, null, composer, (Supplier2) object4, enabled);
                } else {
                    // Skipping to the group end keeps the composer's group structure consistent
                    // when nothing is emitted.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) object2;
                int flags = (Integer) object3;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    SyncScope selected = ((TeamActivityState) filter.getValue()).filter;
                    // The selector is disabled only when the state is busy and not reading; busy
                    // while reading keeps it enabled.
                    if (((TeamActivityState) filter.getValue()).busy && !((TeamActivityState) filter.getValue()).reading) {
                        bl2 = false;
                    }
                    SearchStore store = this.androidActivityTasksDownloadFailed;
                    boolean changed = composer.changed(store);
                    Object object4 = composer.rememberedValue();
                    if (changed || object4 == empty) {
                        // This is a function reference to the store's filter method, cached by the
                        // same changed-or-empty rule as the button actions.
                        DispatchLambda dispatchLambda = new DispatchLambda(1, store, SearchStore.class, "filter", "filter(Lcom/torderel/app/TodoFilter;)V", 0, 24);
                        composer.updateRememberedValue(dispatchLambda);
                        object4 = dispatchLambda;
                    }
                    Bits.renderFilterSelector(selected, bl2, (Transform) (FunctionReference) object4, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) object2;
                int flags = (Integer) object3;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : bl3)) {
                    boolean enabled = !((TeamActivityState) filter.getValue()).busy;
                    boolean changed = composer.changed(call);
                    Object object4 = composer.rememberedValue();
                    if (changed || object4 == empty) {
                        // Same caching as case 0, but the StoreAction is built with tag 2 instead
                        // of 1.
                        object4 = new StoreAction(call, 2);
                        composer.updateRememberedValue(object4);
                    }
                    AppSupport.renderActionButton(R.string.personal_more, 0, 4, null, composer, (Supplier2) object4, enabled);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
