/*
 * Stands in for the callbacks that a text input session reports edits and keyboard actions to.
 */
package app.core;

public interface InputCallback {
    void invoke(Object value);
}
