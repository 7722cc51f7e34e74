/*
 * Closes what a shown flag opened (kind 24: the avatar editor of AppHelpers2.AccountAvatar) by
 * setting the flag to false.
 */
package app.core;

public final class CloseAction implements db1 {
    private final ja2 shown;

    public CloseAction(ja2 shown, int kind) {
        this.shown = shown;
    }

    @Override
    public Object a() {
        shown.setValue(Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
