/*
 * Runs a composable body that takes an item slot, a state slot, an action and the composer. For
 * each argument it records whether the value changed, then either renders through ContentRenderer
 * or skips the current group. INSTANCE and INSTANCE_ALT differ only in kind, and both branches of
 * invoke perform the same steps.
 */
package app.core;

import kotlin.jvm.functions.Function5;

public final class ResultLambda5 implements Function5 {
	public static final ResultLambda5 INSTANCE = new ResultLambda5(0);
	public static final ResultLambda5 INSTANCE_ALT = new ResultLambda5(1);
	public final int kind;

	public ResultLambda5(int i) {
		this.kind = i;
	}

	@Override
	public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4) {
		switch (this.kind) {
			case 1:
				ItemSlot slot = (ItemSlot) p0;
				StateSlot state = (StateSlot) p1;
				Supplier2 action = (Supplier2) p2;
				Composer composer = (Composer) p3;
				int flags = ((Number) p4).intValue();
				// An argument's change state is computed only when the caller left its two-bit
				// field empty. A result of 4 means changed and 2 means unchanged. Bit 8 makes the
				// comparison use changedInstance instead of changed; bit 64 does the same for
				// state.
				if ((flags & 6) == 0) {
					flags |= ((flags & 8) == 0 ? composer.changed(slot) : composer.changedInstance(slot)) ? 4 : 2;
				}
				if ((flags & 48) == 0) {
					flags |= ((flags & 64) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
				}
				if ((flags & 384) == 0) {
					flags |= composer.changedInstance(action) ? 256 : 128;
				}
				// The second argument is false only when the masked bits equal 1170. That happens
				// when slot, state and action all reported unchanged (2, 16 and 128), bit 1024 is
				// set and bit 1 is clear.
				boolean skip = composer.shouldSkip(flags & 1, (flags & 1171) != 1170);
				if (skip) {
					// Masking with 1022 drops bit 1 and every bit above bit 9 before the flags are
					// handed to render.
					ContentRenderer.render(slot, state, action, composer, flags & 1022);
					return UnitValue.INSTANCE;
				}
				composer.skipCurrentGroup();
				return UnitValue.INSTANCE;
			default:
				slot = (ItemSlot) p0;
				state = (StateSlot) p1;
				action = (Supplier2) p2;
				composer = (Composer) p3;
				flags = ((Number) p4).intValue();
				if ((flags & 6) == 0) {
					flags |= ((flags & 8) == 0 ? composer.changed(slot) : composer.changedInstance(slot)) ? 4 : 2;
				}
				if ((flags & 48) == 0) {
					flags |= ((flags & 64) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
				}
				if ((flags & 384) == 0) {
					flags |= composer.changedInstance(action) ? 256 : 128;
				}
				skip = composer.shouldSkip(flags & 1, (flags & 1171) != 1170);
				if (skip) {
					ContentRenderer.render(slot, state, action, composer, flags & 1022);
					return UnitValue.INSTANCE;
				}
				composer.skipCurrentGroup();
				return UnitValue.INSTANCE;
		}
	}
}
