/*
 * An enum of three input modes, with no fields or behaviour of its own.
 */
package app.core;

public enum InputMode2 {
    Default,
    UserInput,
    PreventUserInput;

    InputMode2() {
    }
}
