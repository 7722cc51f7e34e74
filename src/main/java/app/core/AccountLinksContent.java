/*
 * Composable body lambda for an auth card column that draws two text buttons, the pair chosen by
 * kind: kind 0 draws the register and forgot-password pair, and any other kind draws the privacy
 * and deletion-request pair. Each button's click handler is an AccountLinkLambda built from nav
 * with its own variant number. The handler is cached in the composer's remembered slot and rebuilt
 * only when nav changes or the slot has never been written. When the composer reports that no work
 * is needed, the whole group is skipped and the earlier output stays.
 */
package app.core;

// Account-safety links: sign up, recover (forgot password), privacy policy, and account deletion request.
public final class AccountLinksContent implements ContentFunction {
                /**
                 * Selects the button pair: 0 picks the first pair, and every other value, negative
                 * ones included, picks the second.
                 */
                public final int kind;
                    /**
                     * Handed to every click handler. A change in this object, as seen by
                     * composer.changed, forces the handlers to be rebuilt.
                     */
                    public final AuthSession nav;

                        public AccountLinksContent(AuthSession nav, int kind) {
                this.kind = kind;
                this.nav = nav;
}
                    /**
                     * Follows the composable calling convention: p1 is the ColumnScope receiver,
                     * p2 the Composer and p3 the changed bit mask. Every path returns the unit
                     * value.
                     */
                    @Override
                    public final Object invoke(Object p1, Object p2, Object p3) {
                int kind = this.kind;
                                UnitValue unit = UnitValue.INSTANCE;
                                final Modifier modifier = Modifier.EMPTY;
                                    // Sentinel that rememberedValue returns for a slot that has
                                    // never been written, so comparing against it detects first
                                    // composition.
                                    EmptyMarker marker = ValueHolder.DEFAULT_ON;
                if (kind == 0) {
                        final ColumnScope $this$AuthCard = (ColumnScope) p1;
                        Composer $composer = (Composer) p2;
                        int $changed = (Integer) p3;
                                    // Dereferences the receiver so that a null scope fails here
                                    // with a NullPointerException.
                                    $this$AuthCard.getClass();
                        // The composer decides from the changed mask whether the inputs might
                        // differ. If it decides nothing changed, no buttons are emitted and
                        // skipToGroupEnd keeps the earlier output.
                        if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                                                // The handler is rebuilt when nav differs from the
                                                // last composition or nothing has been remembered
                                                // yet; otherwise the cached instance is reused, so
                                                // the button keeps the same handler object.
                                                boolean changed1 = $composer.changed(this.nav);
                                                    Object rememberedValue = $composer.rememberedValue();
                            if (changed1 || rememberedValue == marker) {
                                                        // Variant 3 is the register button's handler;
                                                        // variants 4, 5 and 6 go to the other three buttons.
                                                        rememberedValue = new AccountLinkLambda(this.nav, 3);
                                $composer.updateRememberedValue(rememberedValue);
}
                                                // The modifier carries a 48.0F argument and the key
                                                // string. The two trailing integers are passed
                                                // through to ColorUtils.Button unchanged.
                                                ColorUtils.Button((Supplier2) rememberedValue, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(modifier, 48.0F, 0.0F, 2), "signin.register"), false, null, null, null, AppSupport.LABEL_STYLE, $composer, 805306416, 508);
                                                    boolean changed2 = $composer.changed(this.nav);
                                                        Object rememberedValue1 = $composer.rememberedValue();
                            if (changed2 || rememberedValue1 == marker) {
                                                            rememberedValue1 = new AccountLinkLambda(this.nav, 4);
                                $composer.updateRememberedValue(rememberedValue1);
}
                                                ColorUtils.Button((Supplier2) rememberedValue1, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(modifier, 48.0F, 0.0F, 2), "signin.forgot"), false, null, null, null, AppSupport.HINT_STYLE, $composer, 805306416, 508);
                        } else {
                                                $composer.skipToGroupEnd();
}
            // Returning here keeps the second pair from running for kind 0.
            return unit;
        }
                                // Reached for every kind other than 0.
                                final ColumnScope $this$AuthCard1 = (ColumnScope) p1;
                    Composer $composer1 = (Composer) p2;
                        int $changed1 = (Integer) p3;
                                    $this$AuthCard1.getClass();
                        if ($composer1.shouldExecute($changed1 & 1, ($changed1 & 0x11) != 16)) {
                                                boolean changed3 = $composer1.changed(this.nav);
                        Object rememberedValue2 = $composer1.rememberedValue();
                            if (changed3 || rememberedValue2 == marker) {
                                                        rememberedValue2 = new AccountLinkLambda(this.nav, 5);
                                $composer1.updateRememberedValue(rememberedValue2);
}
                                                // Uses the same remember-then-button pattern as the
                                                // first pair, with variants 5 and 6 and the body and
                                                // caption styles.
                                                ColorUtils.Button((Supplier2) rememberedValue2, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(modifier, 48.0F, 0.0F, 2), "account.privacy"), false, null, null, null, AppSupport.BODY_STYLE, $composer1, 805306416, 508);
                                                    boolean changed4 = $composer1.changed(this.nav);
                                Object rememberedValue3 = $composer1.rememberedValue();
                            if (changed4 || rememberedValue3 == marker) {
                                rememberedValue3 = new AccountLinkLambda(this.nav, 6);
                                $composer1.updateRememberedValue(rememberedValue3);
}
                                                ColorUtils.Button((Supplier2) rememberedValue3, androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(modifier, 48.0F, 0.0F, 2), "account.delete.request"), false, null, null, null, AppSupport.CAPTION_STYLE, $composer1, 805306416, 508);
            } else {
                $composer1.skipToGroupEnd();
}
    return unit;
}
}
