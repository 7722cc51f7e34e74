/*
 * The date and time a personal item's picker dialogs (DialogLambda kind 2) start from and set:
 * milliseconds since the epoch.
 */
package app.core;

public interface DateTimeState {
    long getMillis();

    void setMillis(long millis);
}
