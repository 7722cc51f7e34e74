/*
 * What a room's bots are asked to do with a message (RoomBotEvent.kind, sent in lower case):
 * answer it, take it as a task, sum up the thread or discuss it among themselves. The room's
 * option row offers them in this order.
 */
package app.core;

public enum RefreshOptions {
    ASK,
    TASK,
    SUMMARY,
    DISCUSS
}
