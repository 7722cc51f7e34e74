/*
 * Three input modes: default, accepting user input, or preventing it.
 */
package app.core;

public enum InputMode {
    Default,
    UserInput,
    PreventUserInput
}
