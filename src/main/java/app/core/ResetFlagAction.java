/*
 * Dismiss action that clears a boolean state flag and then calls onDismiss. All modes do the same
 * thing; mode 4 writes the flag through AppHelpers.setFlag instead of setValue.
 */
package app.core;

public final class ResetFlagAction implements Supplier2 {
    public final int mode;
    public final Supplier2 onDismiss;
    public final MutableState flag;

    public ResetFlagAction(Supplier2 onDismiss, MutableState flag, int mode) {
        this.mode = mode;
        this.onDismiss = onDismiss;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        MutableState flag = this.flag;
        Supplier2 onDismiss = this.onDismiss;
        switch (i) {
            case 0:
                // The flag is cleared before the callback runs, so onDismiss already sees false.
                flag.setValue(Boolean.FALSE);
                onDismiss.invoke();
                return unit;
            case 1:
                flag.setValue(Boolean.FALSE);
                onDismiss.invoke();
                return unit;
            case 2:
                flag.setValue(Boolean.FALSE);
                onDismiss.invoke();
                return unit;
            case 3:
                flag.setValue(Boolean.FALSE);
                onDismiss.invoke();
                return unit;
            case 4:
                AppHelpers.setFlag(flag, false);
                onDismiss.invoke();
                return unit;
            // Any mode outside 0 to 4 ends up here and behaves like modes 0 to 3.
            default:
                flag.setValue(Boolean.FALSE);
                onDismiss.invoke();
                return unit;
        }
    }
}
