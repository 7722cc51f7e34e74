/*
 * Receives the outcome of loading a shell session for a ProviderHolder2. A failure is passed to
 * its source. A selection is cached, wrapped into a new AssistantSlot and then released to every
 * callback that was waiting on the source.
 */
package app.core;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class ShellSessionObserver extends MetadataLoaderCallback {
    public final ProviderHolder2 shell;

    public ShellSessionObserver(ProviderHolder2 providerHolder2) {
        this.shell = providerHolder2;
    }

    @Override
    public final void onFailure(Throwable th) {
        this.shell.source.onLoadFailed(th);
    }

    @Override
    public final void onSelection(StateHolder2 stateHolder2) {
        ProviderHolder2 providerHolder2 = this.shell;
        providerHolder2.cachedState = stateHolder2;
        EmojiSupport resolver = providerHolder2.source;
        // On API level 34 and above the slot gets its int set from IntArraySetFactory; on older
        // releases it comes from the legacy helper.
        providerHolder2.slot = new AssistantSlot(providerHolder2.cachedState, resolver.checker, resolver.flags, Build.VERSION.SDK_INT >= 34 ? IntArraySetFactory.createIntArraySet() : Alignment2.legacyIntArraySet());
        EmojiSupport holder = providerHolder2.source;
        ArrayList list = new ArrayList<>();
        // Take the waiting callbacks under the write lock, then notify them outside it.
        ((ReadWriteLock) holder.lock).writeLock().lock();
        try {
            holder.state = 1;
            list.addAll(holder.pending);
            holder.pending.clear();
        } finally {
            ((ReadWriteLock) holder.lock).writeLock().unlock();
        }
        // Callbacks are posted through the handler rather than called here. They receive the
        // drained list together with the state value, which is read again after the lock is
        // released.
        holder.handler.post(new CallbackTask3(list, holder.state, null));
    }
}
