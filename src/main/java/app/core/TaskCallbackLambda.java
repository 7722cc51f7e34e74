/*
 * Click action that hands its entry to a callback (a workspace header row opening its workspace).
 * kind tells the row that built it.
 */
package app.core;

public final class TaskCallbackLambda implements Supplier2 {
    public final ob1 callback;
    public final Object entry;
    public final int kind;

    public TaskCallbackLambda(ob1 callback, Object entry, int kind) {
        this.callback = callback;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        callback.invoke(entry);
        return UnitValue.INSTANCE;
    }
}
