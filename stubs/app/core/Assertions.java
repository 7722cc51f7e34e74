/*
 * Stand-in for a merged holder of Compose pieces as the callers name it: the input feedback that
 * actions give through the screen's handle (AttachmentList, types as Android's haptic feedback
 * constants, as in AttachChecks), a remembered flag with the action that raises it, and
 * composition locals that callers read without a provider (indication, a coroutine scope, the
 * chips' minimum size).
 */
package app.core;

import kotlin.Pair;

public final class Assertions {
    private static final int VIRTUAL_KEY = 1;
    private static final int CONFIRM = 16;
    private static final int REJECT = 17;

    public static final SlotFlow INSTANCE = new SlotFlow(() -> null, 1);
    public static final SlotFlow LocalScope = new SlotFlow(() -> null, 1);
    public static final ScopeValue localValue = new ScopeValue((Supplier2) () -> null) {
    };

    private Assertions() {
    }

    public static void check(Object feedback) {
        perform(feedback, VIRTUAL_KEY);
    }

    public static void verify(Object feedback) {
        perform(feedback, CONFIRM);
    }

    public static void ensure(AttachmentList feedback) {
        perform(feedback, CONFIRM);
    }

    public static void dismiss(AttachmentList feedback) {
        perform(feedback, CONFIRM);
    }

    public static void release(AttachmentList feedback) {
        perform(feedback, REJECT);
    }

    // Some callers hand in their first captured value typed otherwise; only a feedback handle acts.
    private static void perform(Object feedback, int type) {
        if (feedback instanceof AttachmentList) {
            ((AttachmentList) feedback).remove(type);
        }
    }

    // A flag remembered while keys stay equal, with the action that sets it.
    public static Pair rememberArrayState(Object[] keys, Composer composer) {
        boolean changed = false;
        for (Object key : keys) {
            changed |= composer.changed(key);
        }
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.EMPTY) {
            remembered = StateFactory.create(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        MutableState flag = (MutableState) remembered;
        db1 raise = () -> {
            flag.setValue(Boolean.TRUE);
            return kotlin.Unit.INSTANCE;
        };
        return new Pair(flag.getValue(), raise);
    }
}
