/*
 * Stand-in for the Compose runtime's Saver: turns a remembered value into something a saved state
 * bundle can hold (save, given the registry that asks) and back (restore).
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class StateSaver {
    public final Function2 save;
    public final Transform restore;

    public StateSaver(Function2 save, Transform restore) {
        this.save = save;
        this.restore = restore;
    }

    public Object save(SaveableStateRegistry registry, Object value) {
        return save.invoke(registry, value);
    }

    public Object restore(Object saved) {
        return restore.transform(saved);
    }
}
