/*
 * No-argument callback that acts on one MutableState, with the action chosen by an integer id
 * fixed at construction. Most ids write into the state a constant, null, a string resource id or
 * the negated current Boolean, then return UnitValue. The remaining ids read the state and return
 * the value or something derived from it.
 */
package app.core;

import com.torderel.app.R;

public final class ActionCallback implements db1 {
    /**
     * Ids 0 through 28 have explicit cases; any other id takes the default branch, which stores
     * false.
     */
    public final int actionId;
    public final MutableState state;

    public ActionCallback(MutableState state, int actionId) {
        this.actionId = actionId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        MutableState mutableState = this.state;

        switch (actionId) {
            case 0:
                mutableState.setValue(null);
                return unitValue;
            case 1:
                mutableState.setValue(true);
                return unitValue;
            case 2:
                mutableState.setValue(false);
                return unitValue;
            case 3:
                mutableState.setValue(false);
                return unitValue;
            case 4:
                // The state must hold a Supplier2, which is invoked here; its result is returned
                // cast to ComposableBlock.
                return (ComposableBlock) ((Supplier2) mutableState.getValue()).invoke();
            case 5:
                // Wraps the current Transform in a new TransformHolder on every call.
                return new TransformHolder((Transform) mutableState.getValue());
            case 6:
                // Toggle: the state must hold a non-null Boolean, so true becomes false and false
                // becomes true. Ids 18 and 21 do the same.
                mutableState.setValue(!((Boolean) mutableState.getValue()));
                return unitValue;
            case 7:
                mutableState.setValue(true);
                return unitValue;
            case 8:
                mutableState.setValue(true);
                return unitValue;
            case 9:
                mutableState.setValue(false);
                return unitValue;
            case 10:
                mutableState.setValue(false);
                return unitValue;
            case 11:
                mutableState.setValue(true);
                return unitValue;
            case 12:
                mutableState.setValue(false);
                return unitValue;
            case 13:
                mutableState.setValue(false);
                return unitValue;
            case 14:
                // Ids 14 and 15 store a string resource id, not the text itself.
                mutableState.setValue(R.string.personal_date);
                return unitValue;
            case 15:
                mutableState.setValue(R.string.personal_time);
                return unitValue;
            case 16:
                Object obj = mutableState.getValue();
                // A null value goes to the error helpers, and null is returned only if those calls
                // return; otherwise the value is returned cast to NodeInfo.
                if (obj == null) {
                    Errors.illegalState("Required value was null.");
                    Require.fail();
                    return null;
                }
                return (NodeInfo) obj;
            case 17:
                return (PickedValue) mutableState.getValue();
            case 18:
                mutableState.setValue(!((Boolean) mutableState.getValue()));
                return unitValue;
            case 19:
                mutableState.setValue(false);
                return unitValue;
            case 20:
                mutableState.setValue(true);
                return unitValue;
            case 21:
                mutableState.setValue(!((Boolean) mutableState.getValue()));
                return unitValue;
            case 22:
                mutableState.setValue(true);
                return unitValue;
            case 23:
                mutableState.setValue(null);
                return unitValue;
            case 24:
                mutableState.setValue(false);
                return unitValue;
            case 25:
                mutableState.setValue(false);
                return unitValue;
            case 26:
                mutableState.setValue(null);
                return unitValue;
            case 27:
                mutableState.setValue(true);
                return unitValue;
            case 28:
                mutableState.setValue(false);
                return unitValue;
            default:
                mutableState.setValue(false);
                return unitValue;
        }
    }

    @Override
    public Object a() {
        return invoke();
    }
}
