/*
 * Stands in for Compose's PlatformTextInputService: starts input for a value with the keyboard
 * options and the edit and action callbacks.
 */
package app.core;

public interface PlatformInput {
    void start(TextValue value, InputOptions options, Object onEdit, InputCallback onAction);
}
