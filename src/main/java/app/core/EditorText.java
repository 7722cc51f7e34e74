/*
 * The controller of a room's bots as the bot section uses it: it can stop the bots that are
 * running.
 */
package app.core;

public interface EditorText {
    void stopBots();
}
