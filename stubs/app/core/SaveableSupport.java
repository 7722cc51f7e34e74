/*
 * Stand-in for the Compose runtime's rememberSaveable: a remembered value that is also saved into
 * the SaveableStateRegistry provided to the composition (if any), under the place's compound key,
 * and restored from it when the composition is made again.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class SaveableSupport {
    public static final SlotFlow LocalRegistry = new SlotFlow(() -> null, 1);

    private SaveableSupport() {
    }

    // Keeps the value in the composition and its provider registered while it stays there.
    static final class Entry implements RememberObserver {
        final SaveableStateRegistry registry;
        final String key;
        final StateSaver saver;
        final Object value;
        Runnable unregister;

        Entry(SaveableStateRegistry registry, String key, StateSaver saver, Object value) {
            this.registry = registry;
            this.key = key;
            this.saver = saver;
            this.value = value;
        }

        @Override
        public void onRemembered() {
            if (registry != null) {
                unregister = registry.registerProvider(key, () -> saver.save(registry, value));
            }
        }

        @Override
        public void onForgotten() {
            if (unregister != null) {
                unregister.run();
                unregister = null;
            }
        }

        @Override
        public void onAbandoned() {
            onForgotten();
        }
    }

    public static Object rememberSaved(Object[] inputs, StateSaver saver, Object init, Composer composer, int changed) {
        composer.startReplaceGroup(441892779);
        String key = Long.toString(composer.compoundKeyHash, 36);
        SaveableStateRegistry registry = (SaveableStateRegistry) composer.consume(LocalRegistry);
        boolean invalid = false;
        for (Object input : inputs) {
            invalid |= composer.changed(input);
        }
        Object kept = composer.rememberedValue();
        if (invalid || kept == Composer.EMPTY) {
            Object restored = registry == null ? null : registry.consumeRestored(key);
            Object value = restored != null ? saver.restore(restored) : ((Function0) init).invoke();
            kept = new Entry(registry, key, saver, value);
            composer.updateRememberedValue(kept);
        }
        composer.endReplaceGroup();
        return ((Entry) kept).value;
    }
}
