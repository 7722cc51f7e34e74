/*
 * A button of the personal list that turns its screen to a page (kind 3: the new item's form).
 */
package app.core;

public final class PersonalAction implements Supplier2 {
    public final MutableState screen;
    public final int kind;

    public PersonalAction(MutableState screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        screen.setValue(kind);
        return UnitValue.INSTANCE;
    }
}
