/*
 * Stands in for emoji2's EmojiCompat.MetadataRepoLoaderCallback: what a metadata loader tells
 * when the emoji metadata (a StateHolder2 here) has loaded, or why it failed.
 */
package app.core;

public abstract class MetadataLoaderCallback {
    public abstract void onSelection(StateHolder2 repo);

    public abstract void onFailure(Throwable cause);
}
