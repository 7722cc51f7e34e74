/*
 * A chat row of the drawer menu (ChatStreamParser's menu, kind 1) under the name the menu builds it
 * by: TaskLambda's kind 1 over the app, the navigation, the drawer callback and the chat session
 * state, which it hands the picked thread's id on to.
 */
package app.core;

public final class SyncStateTransform implements Transform {
    private final TaskLambda row;

    public SyncStateTransform(SyncManager app, Transform navigate, Supplier2 drawer, ValueState state, int kind) {
        this.row = new TaskLambda(app, (CompletionHandler) navigate::transform, drawer, state, kind);
    }

    @Override
    public Object transform(Object threadId) {
        return row.transform(threadId);
    }
}
