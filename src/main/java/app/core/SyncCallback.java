/*
 * The drawer menu's host choice (ChatStreamParser's menu, kind 3): the first commit's pick of a
 * host of the same account (ComposeContentFunction 3) for the host, or one of its workspaces, that
 * the menu's row hands: it becomes the shell's target, the app goes home and the drawer callback
 * runs.
 */
package app.core;

public final class SyncCallback implements Handler2 {
    public final ComposeContentFunction pick;

    public SyncCallback(int kind, SyncManager app, Transform navigate, Supplier2 drawer) {
        this.pick = new ComposeContentFunction(kind, app, navigate, drawer);
    }

    @Override
    public Object invoke(Object host, Object workspace) {
        return pick.invoke(((DeviceInfo) host).id, workspace == null ? null : ((Entry) workspace).id);
    }
}
