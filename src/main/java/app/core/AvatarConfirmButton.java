/*
 * The avatar confirmation's confirm button, labelled by titleRes: it runs MultiActionTask's kind 1,
 * which generates with the priced quote, else resets the avatar when a reset was asked, else
 * drops the preview when a discard was, and clears both requests.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class AvatarConfirmButton implements Function2 {
    private final AvatarState state;
    private final ProviderItem payment;
    private final TileStore store;
    private final ja2 resetRequested;
    private final String avatarKey;
    private final ja2 discardRequested;
    private final int titleRes;

    public AvatarConfirmButton(AvatarState state, ProviderItem payment, TileStore store, ja2 resetRequested, String avatarKey,
            ja2 discardRequested, int titleRes) {
        this.state = state;
        this.payment = payment;
        this.store = store;
        this.resetRequested = resetRequested;
        this.avatarKey = avatarKey;
        this.discardRequested = discardRequested;
        this.titleRes = titleRes;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            boolean invalid = composer.changed(payment) | composer.changed(store) | composer.changed(avatarKey)
                    | composer.changed(resetRequested) | composer.changed(discardRequested);
            Object onConfirm = composer.rememberedValue();
            if (invalid || onConfirm == Composer.EMPTY) {
                onConfirm = new MultiActionTask(payment, store, avatarKey, (MutableState) resetRequested,
                        (MutableState) discardRequested, 1);
                composer.updateRememberedValue(onConfirm);
            }
            String label = d12.t0(titleRes, composer);
            Buttons.button(onConfirm, androidx.compose.ui.platform.a.a(Modifier.EMPTY, "avatar.confirm"),
                    state.canInteract(), null, null, null, null, new ActionButtonLabel(label, 2), composer, Buttons.TEXT);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
