/*
 * Task whose run hands the task itself to a Transform callback; the superclass receives true.
 */
package app.core;

public final class CallbackTask extends AbstractTask {
    public final Transform callback;

    public CallbackTask(Transform transform) {
        super(true);
        this.callback = transform;
    }

    @Override
    public final void runTask() {
        this.callback.transform(this);
    }
}
