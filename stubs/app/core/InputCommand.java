/*
 * Stands in for the commands that Compose's Android text input service queues for its next
 * update: start or stop input, show or hide the keyboard.
 */
package app.core;

public enum InputCommand {
    StartInput, StopInput, ShowKeyboard, HideKeyboard
}
