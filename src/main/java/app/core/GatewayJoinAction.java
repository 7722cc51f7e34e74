/*
 * The gateway screen's join button: selects the session whose id was typed (as a listed
 * session's button does, TaskDispatcher2 kind 27) and empties the field.
 */
package app.core;

public final class GatewayJoinAction implements db1 {
    private final GatewayViewModel viewModel;
    private final ja2 input;

    public GatewayJoinAction(GatewayViewModel viewModel, ja2 input, int kind) {
        this.viewModel = viewModel;
        this.input = input;
    }

    @Override
    public Object a() {
        String id = ((String) input.getValue()).trim();
        new TaskDispatcher2(27, viewModel, id).invoke();
        input.setValue("");
        return UnitValue.INSTANCE;
    }
}
