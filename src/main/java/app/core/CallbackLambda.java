/*
 * Click action that hands a value to a callback: the deliverable row's save button passes the
 * ready download's handle to the row's action. kind tells the site that built it.
 */
package app.core;

public final class CallbackLambda implements Supplier2 {
    public final int kind;
    public final CompletionHandler callback;
    public final Object value;

    public CallbackLambda(int kind, CompletionHandler callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        callback.transform(value);
        return UnitValue.INSTANCE;
    }
}
