/*
 * The callback that opens a chat from a list: for a device and one of its threads (by entry, task
 * or linked id), or for a chat id and its receiver's name. ActionTask2 29, a new knowledge
 * document's save, hands it the document's title and text (ScreenContent's default kind).
 */
package app.core;

public interface ChatLauncher extends Callback2 {
    default void launch(String first, String second) {
        invoke(first, second);
    }
}
