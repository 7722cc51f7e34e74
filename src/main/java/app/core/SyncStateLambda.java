/*
 * The drawer menu's new chat (ChatStreamParser's menu, kind 6) under the name the menu builds it
 * by: TaskRunner's kind 6 over the app, the navigation, the drawer callback and the chat session
 * state, which it hands on to.
 */
package app.core;

public final class SyncStateLambda implements Supplier2 {
    private final TaskRunner action;

    public SyncStateLambda(SyncManager app, Transform navigate, Supplier2 drawer, ValueState state, int kind) {
        this.action = new TaskRunner((Object) app, (Object) navigate, (Object) drawer, (Object) state, kind);
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
