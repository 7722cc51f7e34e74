/*
 * Stand-in for Compose foundation's ScrollState under the name the drop-down menu and the settings
 * screen take it by: the state rememberScrollState makes, so every remembered scroll state is one.
 */
package app.core;

public class ScrollPosition extends ScrollState {
    public ScrollPosition(int initial) {
        super(initial);
    }
}
