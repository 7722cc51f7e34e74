/*
 * Runs one cleanup action on target, chosen by kind. Kind 0 disconnects the ApiClient held in a
 * MutableState if present, 1 deactivates a LogBuffer, 2 disconnects an ApiClient, 3 cancels a
 * friends search, 4 clears a SearchStore, and any other kind completes a Completer with null.
 * target's type must match kind, or the cast fails.
 */
package app.core;

import kotlinx.coroutines.CompletableDeferred;

public final class TaskDispatch implements Disposable {
    public final Object target;
    public final int kind;

    public TaskDispatch(Dispatcher3 scope, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ApiClient client = (ApiClient) ((MutableState) target).getValue();
                if (client != null) client.disconnect();
                break;
            case 1:
                ((LogBuffer) target).setActive(false);
                break;
            case 2:
                ((ApiClient) target).disconnect();
                break;
            case 3:
                ((FriendsStore) target).cancelSearch();
                break;
            case 4:
                ((SearchStore) target).clear();
                break;
            default:
                ((CompletableDeferred) target).complete(null);
        }
    }
}
