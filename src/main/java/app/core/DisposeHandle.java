/*
 * What an effect leaves to be undone when it leaves the composition: kind 2 removes a lifecycle
 * observer, kind 4 frees a registered key; the other kinds hold nothing to undo.
 */
package app.core;

public final class DisposeHandle implements Disposable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DisposeHandle(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DisposeHandle(DisposableScope scope, MutableState isPrivate, android.content.ClipboardManager clipboard, String label) {
        this(20, isPrivate, clipboard, label);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((LifecycleHost) first).lifecycle().removeObserver((SyncObserver) second);
                break;
            case 4:
                ((KeyRegistry) first).activeKeys.remove(second);
                break;
            default:
                break;
        }
    }
}
