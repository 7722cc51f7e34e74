/*
 * A one-argument callback over a state holder, picked by kind. Most kinds are a text field's change
 * callback that writes each new value into the state the screen reads it from (the settings search
 * query 9, a room's name 6); 23 is an onSizeChanged block that keeps the measured size there; 20 is
 * the conversation header pill's semantics block, whose click toggles the expanded state; 27 is a
 * picker's toggle that adds the given item to the set in the state or takes it out (the team hub's
 * new-group members; 25 and 26 are its invite code and name fields).
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

public class StateUpdate implements CompletionHandler {
    public final ja2 state;
    public final int kind;

    public StateUpdate(ja2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object transform(Object value) {
        if (kind == 20) {
            ((SemanticsConfiguration) value).set(SemanticsConfiguration.ON_CLICK, (Supplier2) () -> {
                state.setValue(!((Boolean) state.getValue()));
                return UnitValue.INSTANCE;
            });
            return UnitValue.INSTANCE;
        }
        if (kind == 27) {
            Set set = new LinkedHashSet((Set) state.getValue());
            if (!set.remove(value)) set.add(value);
            state.setValue(set);
            return UnitValue.INSTANCE;
        }
        state.setValue(value);
        return UnitValue.INSTANCE;
    }
}
