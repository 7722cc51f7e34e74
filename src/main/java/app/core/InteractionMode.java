/*
 * What started a text selection drag: none, a touch or a mouse (RequestHook 16: the selection
 * magnifier shows while a touch drag goes on).
 */
package app.core;

public enum InteractionMode {
    None,
    Touch,
    Mouse
}
