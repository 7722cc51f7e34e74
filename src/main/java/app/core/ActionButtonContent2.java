/*
 * Renders one fixed piece of content through a UiComposer, using the index captured at
 * construction to pick one of twenty-nine branches. Each call to invoke receives a receiver
 * object, the composer and an Integer of flag bits. It checks that the receiver is non-null and
 * asks the composer whether to emit. It then either skips the group or emits its content: a text
 * field with a string resource in most branches, and for three indices a progress bar, an error
 * status chip or an empty-list message. The only state is the immutable index, so one instance can
 * be invoked any number of times.
 */
package app.core;

import com.torderel.app.R;

/** Label content for buttons and rows, chosen by {@code index}. */
public final class ActionButtonContent2 implements ContentFunction {
    /**
     * Set once by the constructor and never changed; values 0 to 28 select a dedicated branch, and
     * every other value, including negative ones, falls to the default branch that shows the
     * collab_handoff_accept string.
     */
    public final int index;
    /**
     * Accepts any int without a range check, so an out-of-range index is not rejected here but is
     * rendered later by the default branch.
     */
    public ActionButtonContent2(int index) { this.index = index; }
    /**
     * Dispatches on index to exactly one branch and always returns the shared UnitValue instance,
     * whether content was emitted or skipped. Each branch casts obj to its expected receiver type
     * and obj2 to UiComposer, and unboxes obj3 as an Integer. A wrong argument type fails with
     * ClassCastException, and a null obj3 fails with NullPointerException, before anything is
     * emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int n = index;
        // Every branch returns this same singleton, so a caller cannot tell from the result which
        // branch ran or whether rendering was skipped.
        UnitValue unitValue = UnitValue.INSTANCE;
        // Never reassigned, so each branch's ternary "(i & 17) != 16 ? z : false" reduces to the
        // boolean "(i & 17) != 16".
        boolean z = true;
        switch (n) {
            case 0:
                // Indices 0 through 25 and the default branch expect a ShadowPainterFactory
                // receiver, while 26 to 28 expect a ColumnScopeHolder, so callers must pass the
                // receiver type that matches the index.
                ShadowPainterFactory shadowPainterFactory = (ShadowPainterFactory) obj;
                UiComposer composer = (UiComposer) obj2;
                // Carries the flag bits tested below; it must be a non-null Integer, or unboxing
                // throws.
                int i = (Integer) obj3;
                // The result is discarded; the call only throws NullPointerException when the
                // receiver is null, as getClass does on any null reference, so a null receiver
                // never reaches the composer.
                shadowPainterFactory.getClass();
                // Worked values: flags 16 give i & 1 = 0 and i & 17 = 16, so the second argument
                // is false. Flags 17 give 1 and 17, so it is true. Flags 0 give 0 and true. The
                // composer alone decides from these two values whether to emit.
                if (composer.shouldRender(i & 1, (i & 17) != 16 ? z : false)) {
                    // Resolves R.string.ai_stop through the composer and passes it as the first
                    // argument, leaving every other parameter at zero, null or false, with the
                    // trailing 131070 shared by nearly all text branches.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.ai_stop, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    // When shouldRender returns false, no text is emitted and the composer is told
                    // to skip to the end of the group instead; every branch pairs its check with
                    // this same skip.
                    composer.skipToGroupEnd();
                }
                // Each case returns directly, so no case can fall through into the next one's
                // casts and emit a second piece of content.
                return unitValue;
            case 1:
                ShadowPainterFactory shadowPainterFactory2 = (ShadowPainterFactory) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int i2 = (Integer) obj3;
                shadowPainterFactory2.getClass();
                if (composer2.shouldRender(i2 & 1, (i2 & 17) != 16 ? z : false)) {
                    // Same shape as the index 0 branch; only the resource differs, here
                    // room_transfer.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.room_transfer, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitValue;
            case 2:
                ShadowPainterFactory shadowPainterFactory3 = (ShadowPainterFactory) obj;
                UiComposer composer3 = (UiComposer) obj2;
                int i3 = (Integer) obj3;
                shadowPainterFactory3.getClass();
                if (composer3.shouldRender(i3 & 1, (i3 & 17) != 16 ? z : false)) {
                    // Same shape again, with the action_dismiss resource.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.action_dismiss, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unitValue;
            case 3:
                ShadowPainterFactory shadowPainterFactory4 = (ShadowPainterFactory) obj;
                UiComposer composer4 = (UiComposer) obj2;
                int i4 = (Integer) obj3;
                shadowPainterFactory4.getClass();
                if (composer4.shouldRender(i4 & 1, (i4 & 17) != 16 ? z : false)) {
                    // Same shape, with the ai_send resource.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.ai_send, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unitValue;
            case 4:
                ShadowPainterFactory shadowPainterFactory5 = (ShadowPainterFactory) obj;
                UiComposer composer5 = (UiComposer) obj2;
                int i5 = (Integer) obj3;
                shadowPainterFactory5.getClass();
                if (composer5.shouldRender(i5 & 1, (i5 & 17) != 16 ? z : false)) {
                    // action_cancel is shown by indices 4, 5, 15, 19 and 25 alike; changing the
                    // resource here leaves the other four branches showing the old one.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.action_cancel, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unitValue;
            case 5: {
                ShadowPainterFactory shadowPainterFactory6 = (ShadowPainterFactory) obj;
                UiComposer composer6 = (UiComposer) obj2;
                int i7 = (Integer) obj3;
                shadowPainterFactory6.getClass();
                if (composer6.shouldRender(i7 & 1, (i7 & 17) != 16 ? z : false)) {
                    // Identical to the index 4 branch, including the action_cancel resource and
                    // all default arguments.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.action_cancel, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unitValue;
            }
            case 6: {
                ShadowPainterFactory shadowPainterFactory7 = (ShadowPainterFactory) obj;
                UiComposer composer7 = (UiComposer) obj2;
                int i8 = (Integer) obj3;
                shadowPainterFactory7.getClass();
                if (composer7.shouldRender(i8 & 1, (i8 & 17) != 16 ? z : false)) {
                    // Indices 6 through 9 show the gateway_connect, gateway_open,
                    // gateway_reconnect and gateway_remove resources, in that order, each with the
                    // default text arguments.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.gateway_connect, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unitValue;
            }
            case 7: {
                ShadowPainterFactory shadowPainterFactory8 = (ShadowPainterFactory) obj;
                UiComposer composer8 = (UiComposer) obj2;
                int i9 = (Integer) obj3;
                shadowPainterFactory8.getClass();
                if (composer8.shouldRender(i9 & 1, (i9 & 17) != 16 ? z : false)) {
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.gateway_open, composer8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unitValue;
            }
            case 8: {
                ShadowPainterFactory shadowPainterFactory9 = (ShadowPainterFactory) obj;
                UiComposer composer9 = (UiComposer) obj2;
                int i10 = (Integer) obj3;
                shadowPainterFactory9.getClass();
                if (composer9.shouldRender(i10 & 1, (i10 & 17) != 16 ? z : false)) {
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.gateway_reconnect, composer9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unitValue;
            }
            case 9: {
                ShadowPainterFactory shadowPainterFactory10 = (ShadowPainterFactory) obj;
                UiComposer composer10 = (UiComposer) obj2;
                int i11 = (Integer) obj3;
                shadowPainterFactory10.getClass();
                if (composer10.shouldRender(i11 & 1, (i11 & 17) != 16 ? z : false)) {
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.gateway_remove, composer10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unitValue;
            }
            case 10: {
                ShadowPainterFactory shadowPainterFactory11 = (ShadowPainterFactory) obj;
                UiComposer composer11 = (UiComposer) obj2;
                int i12 = (Integer) obj3;
                shadowPainterFactory11.getClass();
                if (composer11.shouldRender(i12 & 1, (i12 & 17) != 16 ? z : false)) {
                    // ai_action_save is also rendered by index 16 with identical arguments, so
                    // both indices produce the same label.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.ai_action_save, composer11), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 131070);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unitValue;
            }
            case 11: {
                ShadowPainterFactory shadowPainterFactory12 = (ShadowPainterFactory) obj;
                UiComposer composer12 = (UiComposer) obj2;
                int i13 = (Integer) obj3;
                shadowPainterFactory12.getClass();
                if (composer12.shouldRender(i13 & 1, (i13 & 17) != 16 ? z : false)) {
                    // Shows the action_refresh resource with the default text arguments.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.action_refresh, composer12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 131070);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unitValue;
            }
            case 12: {
                ShadowPainterFactory shadowPainterFactory13 = (ShadowPainterFactory) obj;
                UiComposer composer13 = (UiComposer) obj2;
                int i14 = (Integer) obj3;
                shadowPainterFactory13.getClass();
                if (composer13.shouldRender(i14 & 1, (i14 & 17) != 16 ? z : false)) {
                    // Shows the compute_action_close resource with the default text arguments.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.compute_action_close, composer13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 131070);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unitValue;
            }
            case 13: {
                ShadowPainterFactory shadowPainterFactory14 = (ShadowPainterFactory) obj;
                UiComposer composer14 = (UiComposer) obj2;
                int i15 = (Integer) obj3;
                shadowPainterFactory14.getClass();
                if (composer14.shouldRender(i15 & 1, (i15 & 17) != 16 ? z : false)) {
                    // Index 14 shows the same account_device_revoke resource with defaults, but
                    // this branch reads ThemeColors from the composer through LocalThemeColors.KEY
                    // and passes its errorColor as the third argument. Its trailing argument,
                    // 131066, also differs from the 131070 used by the other text branches.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.account_device_revoke, composer14), null, ((ThemeColors) composer14.consume(LocalThemeColors.KEY)).errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 131066);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unitValue;
            }
            case 14: {
                ShadowPainterFactory shadowPainterFactory15 = (ShadowPainterFactory) obj;
                UiComposer composer15 = (UiComposer) obj2;
                int i16 = (Integer) obj3;
                shadowPainterFactory15.getClass();
                if (composer15.shouldRender(i16 & 1, (i16 & 17) != 16 ? z : false)) {
                    // Same resource as index 13 but with no color argument, so the label keeps the
                    // default color.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.account_device_revoke, composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 131070);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unitValue;
            }
            case 15: {
                ShadowPainterFactory shadowPainterFactory16 = (ShadowPainterFactory) obj;
                UiComposer composer16 = (UiComposer) obj2;
                int i17 = (Integer) obj3;
                shadowPainterFactory16.getClass();
                if (composer16.shouldRender(i17 & 1, (i17 & 17) != 16 ? z : false)) {
                    // Another action_cancel label, identical to the index 4 branch.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.action_cancel, composer16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 131070);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unitValue;
            }
            case 16: {
                ShadowPainterFactory shadowPainterFactory17 = (ShadowPainterFactory) obj;
                UiComposer composer17 = (UiComposer) obj2;
                int i18 = (Integer) obj3;
                shadowPainterFactory17.getClass();
                if (composer17.shouldRender(i18 & 1, (i18 & 17) != 16 ? z : false)) {
                    // Repeats the index 10 label, ai_action_save.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.ai_action_save, composer17), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 131070);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unitValue;
            }
            case 17: {
                ShadowPainterFactory shadowPainterFactory18 = (ShadowPainterFactory) obj;
                UiComposer composer18 = (UiComposer) obj2;
                int i19 = (Integer) obj3;
                shadowPainterFactory18.getClass();
                if (composer18.shouldRender(i19 & 1, (i19 & 17) != 16 ? z : false)) {
                    // Shows the account_privacy_policy resource.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.account_privacy_policy, composer18), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 131070);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unitValue;
            }
            case 18: {
                ShadowPainterFactory shadowPainterFactory19 = (ShadowPainterFactory) obj;
                UiComposer composer19 = (UiComposer) obj2;
                int i20 = (Integer) obj3;
                shadowPainterFactory19.getClass();
                if (composer19.shouldRender(i20 & 1, (i20 & 17) != 16 ? z : false)) {
                    // Shows the signin_reopen resource.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.signin_reopen, composer19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 131070);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unitValue;
            }
            case 19: {
                ShadowPainterFactory shadowPainterFactory20 = (ShadowPainterFactory) obj;
                UiComposer composer20 = (UiComposer) obj2;
                int i21 = (Integer) obj3;
                shadowPainterFactory20.getClass();
                if (composer20.shouldRender(i21 & 1, (i21 & 17) != 16 ? z : false)) {
                    // Another action_cancel label, identical to the index 4 branch.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.action_cancel, composer20), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 131070);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unitValue;
            }
            case 20: {
                ShadowPainterFactory shadowPainterFactory21 = (ShadowPainterFactory) obj;
                UiComposer composer21 = (UiComposer) obj2;
                int i22 = (Integer) obj3;
                shadowPainterFactory21.getClass();
                if (composer21.shouldRender(i22 & 1, (i22 & 17) != 16 ? z : false)) {
                    // Shows the account_request_deletion resource.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.account_request_deletion, composer21), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 131070);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unitValue;
            }
            case 21: {
                ShadowPainterFactory shadowPainterFactory22 = (ShadowPainterFactory) obj;
                UiComposer composer22 = (UiComposer) obj2;
                int i23 = (Integer) obj3;
                shadowPainterFactory22.getClass();
                if (composer22.shouldRender(i23 & 1, (i23 & 17) != 16 ? z : false)) {
                    // Indices 21 through 24 show the signin_register, signin_forgot, signin_reset
                    // and signin_reset_confirm resources, in that order.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.signin_register, composer22), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 131070);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unitValue;
            }
            case 22: {
                ShadowPainterFactory shadowPainterFactory23 = (ShadowPainterFactory) obj;
                UiComposer composer23 = (UiComposer) obj2;
                int i24 = (Integer) obj3;
                shadowPainterFactory23.getClass();
                if (composer23.shouldRender(i24 & 1, (i24 & 17) != 16 ? z : false)) {
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.signin_forgot, composer23), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 131070);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unitValue;
            }
            case 23: {
                ShadowPainterFactory shadowPainterFactory24 = (ShadowPainterFactory) obj;
                UiComposer composer24 = (UiComposer) obj2;
                int i25 = (Integer) obj3;
                shadowPainterFactory24.getClass();
                if (composer24.shouldRender(i25 & 1, (i25 & 17) != 16 ? z : false)) {
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.signin_reset, composer24), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 131070);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unitValue;
            }
            case 24: {
                ShadowPainterFactory shadowPainterFactory25 = (ShadowPainterFactory) obj;
                UiComposer composer25 = (UiComposer) obj2;
                int i26 = (Integer) obj3;
                shadowPainterFactory25.getClass();
                if (composer25.shouldRender(i26 & 1, (i26 & 17) != 16 ? z : false)) {
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.signin_reset_confirm, composer25), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 131070);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unitValue;
            }
            case 25: {
                ShadowPainterFactory shadowPainterFactory26 = (ShadowPainterFactory) obj;
                UiComposer composer26 = (UiComposer) obj2;
                int i27 = (Integer) obj3;
                shadowPainterFactory26.getClass();
                if (composer26.shouldRender(i27 & 1, (i27 & 17) != 16 ? z : false)) {
                    // The last action_cancel branch; this is the final index that takes a
                    // ShadowPainterFactory receiver.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.action_cancel, composer26), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 131070);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unitValue;
            }
            case 26:
                // From this case through 28 the receiver is cast to ColumnScopeHolder, so passing
                // a ShadowPainterFactory for these indices fails with ClassCastException.
                ColumnScopeHolder columnScopeHolder = (ColumnScopeHolder) obj;
                UiComposer composer27 = (UiComposer) obj2;
                int i28 = (Integer) obj3;
                // As in the other branches, the result is unused and the call only rejects a null
                // receiver.
                columnScopeHolder.getClass();
                if (composer27.shouldRender(i28 & 1, (i28 & 17) != 16 ? z : false)) {
                    // Draws a linear progress indicator with 0.0f as its first argument, stretched
                    // to the full available width by fillMaxWidth with fraction 1.0f applied to
                    // the empty modifier.
                    ProgressIndicators.Linear(0.0f, 0, 6, 30, 0, 0, composer27, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f));
                } else {
                    composer27.skipToGroupEnd();
                }
                return unitValue;
            case 27:
                ColumnScopeHolder columnScopeHolder2 = (ColumnScopeHolder) obj;
                UiComposer composer28 = (UiComposer) obj2;
                int i29 = (Integer) obj3;
                columnScopeHolder2.getClass();
                if (composer28.shouldRender(i29 & 1, (i29 & 17) != 16 ? z : false)) {
                    // Shows the group_sync_failed resource as a status chip with Severity.ERROR,
                    // leaving the three optional parameters null.
                    AppComponents.StatusChip(ChatUtils.getStringResource(R.string.group_sync_failed, composer28), Severity.ERROR, null, null, null, composer28, 48, 28);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unitValue;
            case 28:
                ColumnScopeHolder columnScopeHolder3 = (ColumnScopeHolder) obj;
                UiComposer composer29 = (UiComposer) obj2;
                int i30 = (Integer) obj3;
                columnScopeHolder3.getClass();
                if (composer29.shouldRender(i30 & 1, (i30 & 17) != 16 ? z : false)) {
                    // Shows the team_todos_empty resource as plain text, with the same defaults
                    // the button labels use.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.team_todos_empty, composer29), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 131070);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unitValue;
            // Reached for index 29 and above and for every negative index. It casts the receiver
            // to ShadowPainterFactory and shows the collab_handoff_accept resource.
            default:
                ShadowPainterFactory shadowPainterFactory27 = (ShadowPainterFactory) obj;
                UiComposer composer30 = (UiComposer) obj2;
                int i31 = (Integer) obj3;
                shadowPainterFactory27.getClass();
                if (composer30.shouldRender(i31 & 1, (i31 & 17) != 16 ? z : false)) {
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.collab_handoff_accept, composer30), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 131070);
                } else {
                    composer30.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
