/*
 * A part of a screen that shows given content inside itself (its Render takes the content, the
 * composer and the changed flags, as ScreenContent kind 7 restarts it).
 */
package app.core;

public interface ScreenPart {
    void Render(ComposableBlock content, Composer composer, int changed);
}
