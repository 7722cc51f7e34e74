/*
 * Stand-in for Compose foundation's ScrollKt: rememberScrollState, and the scroll modifier that
 * clips its content, scrolls it by drags (ScrollingContainerElement) and lays it out shifted by
 * the state (ScrollLayoutElement). vertical picks the axis.
 */
package app.core;

import androidx.compose.foundation.ScrollingContainerElement;

public final class Scrolling {
    private Scrolling() {
    }

    public static ScrollState rememberScrollState(Composer composer) {
        Object state = composer.rememberedValue();
        if (state == Composer.EMPTY) {
            state = new ScrollPosition(0);
            composer.updateRememberedValue(state);
        }
        return (ScrollState) state;
    }

    public static Modifier scroll(z72 modifier, ScrollState state, boolean vertical) {
        Orientation orientation = vertical ? Orientation.Vertical : Orientation.Horizontal;
        return modifier.then(new ClipToBounds())
                .then(new ScrollingContainerElement(null, null, null, orientation, state, true, false, true))
                .then(new ScrollLayoutElement(state, false, vertical));
    }

    public static Modifier verticalScroll(z72 modifier, ScrollState state, boolean vertical) {
        return scroll(modifier, state, vertical);
    }

    public static Modifier horizontalScroll(z72 modifier, ScrollState state, boolean vertical) {
        return scroll(modifier, state, vertical);
    }
}
