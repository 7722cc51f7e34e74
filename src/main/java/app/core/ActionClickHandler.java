/*
 * Click handler of an assistant turn's action button (kind 0 read aloud, 1 regenerate): a key
 * click feedback, then the action.
 */
package app.core;

public final class ActionClickHandler implements Supplier2 {
    private final AttachmentList feedback;
    private final Supplier2 action;

    public ActionClickHandler(AttachmentList feedback, Supplier2 action, int kind) {
        this.feedback = feedback;
        this.action = action;
    }

    @Override
    public Object invoke() {
        Assertions.check(feedback);
        action.get();
        return UnitValue.INSTANCE;
    }
}
