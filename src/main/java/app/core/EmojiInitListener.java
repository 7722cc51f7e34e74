/*
 * When its owner reports initialization, posts an EmojiInitRunnable to the main looper with a 500
 * ms delay and then passes itself to the registry's register method. The EmojiCompatInitializer
 * given to the constructor is not kept.
 */
package app.core;

import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitListener implements InitCallback {
    public final ProcessRegistry listener;

    public EmojiInitListener(EmojiCompatInitializer emojiCompatInitializer, ProcessRegistry registry) {
        this.listener = registry;
    }

    @Override
    public final void onInitialized(LifecycleHost owner) {
        Handlers.forLooper(Looper.getMainLooper()).postDelayed(new EmojiInitRunnable(), 500L);
        this.listener.register(this);
    }
}
