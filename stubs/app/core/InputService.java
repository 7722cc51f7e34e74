/*
 * Stands in for the text input service that a core text field's state starts sessions with.
 */
package app.core;

public interface InputService {
}
