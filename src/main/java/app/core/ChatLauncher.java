/*
 * The callback that opens a chat from a list: for a device and one of its threads (by entry, task
 * or linked id), or for a chat id and its receiver's name. ActionTask2 29, a new knowledge
 * document's save, hands it the document's title and text (ScreenContent's default kind).
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface ChatLauncher extends Function2<Object, Object, Object> {
    default void launch(String first, String second) {
        invoke(first, second);
    }
}
