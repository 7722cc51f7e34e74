/*
 * Extends Density with the current layout direction and a direct right-to-left query.
 */
package app.core;

public interface LayoutAware extends Density {
    LayoutDirection getLayoutDirection();

    boolean isRightToLeft();
}
