/*
 * The compute quick sheet's privacy switch (kind 0): turns strict private mode on or off through
 * the compute session's controller.
 */
package app.core;

public final class OwnerGroupAction implements CompletionHandler {
    public final SessionController controller;
    public final int kind;

    public OwnerGroupAction(SessionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object transform(Object enabled) {
        controller.setPrivacy((Boolean) enabled);
        return UnitValue.INSTANCE;
    }
}
