/*
 * Picks one of six Compose content blocks by `$r8$classId` and renders it against the shared
 * `state` holder, always returning `g14.a`. Each branch casts the receiver, composer and bitmask
 * to its own types, then either emits content or calls `V()` when `S(...)` returns false. The
 * boolean-driven branches swap a string resource on the state value. The desktop branches pass the
 * held `DesktopsState` through. The last branch builds a row of selectable `RefreshOptions` whose
 * click handlers write back into `state`.
 */
package app.core;

import kotlin.Pair;

import com.torderel.app.R;

import java.util.List;

public final class UiActionLambda implements tb1 {

    /**
     * Selects the branch in `d`; any value other than 0–4 falls to the refresh-options row.
     */
    public final int $r8$classId;

    /**
     * Read by every branch and handed to the click and setter lambdas, so one instance observes
     * and updates the same holder.
     */
    public final ja2 state;

    public UiActionLambda(ja2 lambda, int i) {
        this.$r8$classId = i;
        this.state = lambda;
    }

    @Override
    public final Object d(Object receiver, Object composer, Object bitmask) {
        on empty = af0.a;
        g14 unit = g14.a;
        ja2 state = this.state;
        switch (this.$r8$classId) {
            case 0: {
                RowScopeHolder $this$OutlinedTextField = (RowScopeHolder) receiver;
                gf0 composer2 = (gf0) composer;
                int i = ((Integer) bitmask).intValue();
                $this$OutlinedTextField.getClass();
                // The second argument is true unless bits 0 and 4 read exactly 16; for a bitmask
                // of 16 it is false, and for 17 or 0 it is true.
                if (composer2.S(i & 1, (i & 17) != 16)) {
                    pu3.b(d12.t0(((Boolean) state.getValue()).booleanValue() ? R.string.action_back : R.string.social_hang_up, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.V();
                }
                break;
            }
            case 1: {
                fw1 $this$ModalBottomSheet = (fw1) receiver;
                gf0 composer3 = (gf0) composer;
                int i2 = ((Integer) bitmask).intValue();
                $this$ModalBottomSheet.getClass();
                if (composer3.S(i2 & 1, (i2 & 17) != 16)) {
                    // `P()` returns the stored slot value; only when it equals the `empty`
                    // sentinel is a new `StateSetter` built and stored with `k0`, so later passes
                    // reuse one instance.
                    Object it$iv = composer3.P();
                    if (it$iv == empty) {
                        it$iv = new StateSetter(state, 3);
                        composer3.k0(it$iv);
                    }
                    AppSupport.renderSendButton(R.string.ai_bot_persona_new, false, (db1) it$iv, composer3, 384, 2);
                } else {
                    composer3.V();
                }
                break;
            }
            case 2: {
                fw1 $this$Box = (fw1) receiver;
                gf0 composer4 = (gf0) composer;
                int i3 = ((Integer) bitmask).intValue();
                $this$Box.getClass();
                if (composer4.S(i3 & 1, (i3 & 17) != 16)) {
                    AppHelpers2.DesktopsContent((DesktopsState) state.getValue(), composer4, 0);
                } else {
                    composer4.V();
                }
                break;
            }
            case 3: {
                fw1 $this$Box2 = (fw1) receiver;
                gf0 composer5 = (gf0) composer;
                int i4 = ((Integer) bitmask).intValue();
                $this$Box2.getClass();
                if (composer5.S(i4 & 1, (i4 & 17) != 16)) {
                    AppHelpers2.DesktopStatusMessage((DesktopsState) state.getValue(), "desktop.blocker", composer5, 48);
                } else {
                    composer5.V();
                }
                break;
            }
            case 4: {
                RowScopeHolder $this$OutlinedTextField2 = (RowScopeHolder) receiver;
                gf0 composer6 = (gf0) composer;
                int i5 = ((Integer) bitmask).intValue();
                $this$OutlinedTextField2.getClass();
                if (composer6.S(i5 & 1, (i5 & 17) != 16)) {
                    pu3.b(d12.t0(((Boolean) state.getValue()).booleanValue() ? R.string.ai_action_copied : R.string.ai_action_copy, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                } else {
                    composer6.V();
                }
                break;
            }
            default: {
                RowScopeHolder $this$Row = (RowScopeHolder) receiver;
                gf0 composer7 = (gf0) composer;
                int i6 = ((Integer) bitmask).intValue();
                $this$Row.getClass();
                if (composer7.S(i6 & 1, (i6 & 17) != 16)) {
                    // Four options are paired with their label resources, in this order: ASK,
                    // TASK, SUMMARY, DISCUSS.
                    List<Pair> optionsList = (List<Pair>) jq1.W(new Pair(RefreshOptions.ASK, Integer.valueOf(R.string.room_ask)), new Pair(RefreshOptions.TASK, Integer.valueOf(R.string.device_new_task)), new Pair(RefreshOptions.SUMMARY, Integer.valueOf(R.string.room_summary)), new Pair(RefreshOptions.DISCUSS, Integer.valueOf(R.string.room_discuss)));
                    for (Pair next : optionsList) {
                        RefreshOptions opt = (RefreshOptions) next.getFirst();
                        int label = ((Number) next.getSecond()).intValue();
                        boolean isSelected = opt == ((RefreshOptions) state.getValue());
                        // The stored `ItemClickAction` is rebuilt when `d` reports a change for this
                        // option's ordinal or when no value has been stored yet; otherwise the
                        // earlier handler is reused.
                        boolean invalid$iv$iv = composer7.d(opt.ordinal());
                        Object value = composer7.P();
                        if (invalid$iv$iv || value == empty) {
                            value = new ItemClickAction(18, opt, state);
                            composer7.k0(value);
                        }
                        // An option is shown as selected only when it is the same enum constant as
                        // the current state value.
                        FilterChips.chip(isSelected, (Supplier2) value, fz.b0(-423200259, new ComposableTitleLambda(label, 3), composer7), null, false, null, null, null, null, composer7, 384, 4088);
                    }
                } else {
                    composer7.V();
                }
                break;
            }
        }
        return unit;
    }
}
