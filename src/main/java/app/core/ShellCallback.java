/*
 * Deferred call that hands the stored string to the stored Transform and returns
 * UnitValue.INSTANCE.
 */
package app.core;

public final class ShellCallback implements Supplier2 {
    public final int mode;
    public final Transform transform;
    public final String value;

    public ShellCallback(int i, String str, Transform transform) {
        this.mode = i;
        this.transform = transform;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        String str = this.value;
        Transform transform = this.transform;
        // Every mode, including values outside 0 to 2, makes the same transform call, so mode does
        // not change the outcome; the transform's own return value is discarded.
        switch (i) {
            case 0:
                transform.transform(str);
                return unitValue;
            case 1:
                transform.transform(str);
                return unitValue;
            case 2:
                transform.transform(str);
                return unitValue;
            default:
                transform.transform(str);
                return unitValue;
        }
    }
}
