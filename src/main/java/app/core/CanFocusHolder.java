/*
 * One shared flag behind a VisibilityListener. setActive stores it in a static field and isActive
 * returns it, throwing if it is read before the first write.
 */
package app.core;

public final class CanFocusHolder implements VisibilityListener {
    public static final CanFocusHolder INSTANCE = new CanFocusHolder();
    public static Boolean canFocusValue;

    @Override
    public final boolean isActive() {
        Boolean controller = canFocusValue;
        if (controller != null) {
            return controller.booleanValue();
        }
        throw ComposerUtil.illegalState("canFocus is read before it is written");
    }

    @Override
    public final void setActive(boolean z) {
        canFocusValue = Boolean.valueOf(z);
    }
}
