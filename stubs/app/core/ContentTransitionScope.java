/*
 * Stand-in for Compose animation's AnimatedContentTransitionScope as the size lambdas read it:
 * the state shown now, and the measured size of each state's content (a state holding a
 * PackedSize) by target state.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContentTransitionScope {
    private final State current;
    public final Map sizeMap = new LinkedHashMap();

    public ContentTransitionScope(State current) {
        this.current = current;
    }

    public Object currentState() {
        return current.getValue();
    }
}
