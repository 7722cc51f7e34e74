/*
 * A no-argument action that writes a fixed value into state according to actionId. It returns
 * UnitValue.INSTANCE in every case except 13 and 24.
 */
package app.core;

public final class StateSetter implements db1 {
    public final int actionId;
    public final ja2 state;

    public StateSetter(ja2 state, int actionId) {
        this.actionId = actionId;
        this.state = state;
    }

    // The letter name of invoke that callers typed db1 use.
    @Override
    public final Object a() {
        return invoke();
    }


    @Override
    public final Object invoke() {
        UnitValue unval = UnitValue.INSTANCE;
        ja2 state = this.state;

        // Ids 0, 3, 7, 10, 12, 14, 15 and 21 write true. Ids 2, 8, 9, 16, 18, 19, 20 and 22 write
        // false. Ids 1, 4, 5, 6, 11, 17 and 23, and any unlisted id, write null; for example, 29
        // or -1 clears the state.
        switch(this.actionId) {
            case 0:
                state.setValue(true);
                return unval;
            case 1:
                state.setValue(null);
                return unval;
            case 2:
                state.setValue(false);
                return unval;
            case 3:
                state.setValue(true);
                return unval;
            case 4:
                state.setValue(null);
                return unval;
            case 5:
                state.setValue(null);
                return unval;
            case 6:
                state.setValue(null);
                return unval;
            case 7:
                state.setValue(true);
                return unval;
            case 8:
                state.setValue(false);
                return unval;
            case 9:
                state.setValue(false);
                return unval;
            case 10:
                state.setValue(true);
                return unval;
            case 11:
                state.setValue(null);
                return unval;
            case 12:
                state.setValue(true);
                return unval;
            case 13:
                // Writes true like the other true cases, but returns the Boolean true itself
                // instead of the unit value.
                Boolean isNull = true;
                state.setValue(isNull);
                return isNull;
            case 14:
                state.setValue(true);
                return unval;
            case 15:
                state.setValue(true);
                return unval;
            case 16:
                state.setValue(false);
                return unval;
            case 17:
                state.setValue(null);
                return unval;
            case 18:
                state.setValue(false);
                return unval;
            case 19:
                state.setValue(false);
                return unval;
            case 20:
                state.setValue(false);
                return unval;
            case 21:
                state.setValue(true);
                return unval;
            case 22:
                state.setValue(false);
                return unval;
            case 23:
                state.setValue(null);
                return unval;
            case 24:
                // Writes nothing and returns the current value. If that value is not a Boolean,
                // the cast throws ClassCastException.
                Boolean isFalse = (Boolean)state.getValue();
                return isFalse;
            case 25:
                // Flips the current Boolean value. A null value throws NullPointerException when
                // unboxed.
                state.setValue(!(Boolean)state.getValue());
                return unval;
            case 26:
                // Ids 26 to 28 store ScreenMode constants, so a state used with these ids holds a
                // ScreenMode rather than a Boolean.
                state.setValue(ScreenMode.NEW_GROUP);
                return unval;
            case 27:
                state.setValue(ScreenMode.NEW_TEAM);
                return unval;
            case 28:
                state.setValue(ScreenMode.JOIN);
                return unval;
            default:
                state.setValue(null);
                return unval;
        }
    }
}
