/*
 * Stands in for the text input service that a core text field's state starts sessions with.
 */
package app.core;

public interface InputService {
    /** Applies the keyboard's edit commands to the value being edited and returns the new value. */
    Object apply(Object edits);
}
