/*
 * Zero-argument action whose behaviour depends on kind, acting on a SyncManager and a
 * MutableState. Kind 0 emits CloudDirectMode on the manager's actions, then writes false into the
 * state. Kind 1 clears the selected message of the ChatSession held in the state, if there is one,
 * before emitting. Any other kind writes false and then resets the controller.
 */
package app.core;

public final class ResetAction2 implements Supplier2 {
    public final int kind;
    public final MutableState state;
    public final SyncManager viewModel;

    public ResetAction2(SyncManager settingsViewModel, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int bits = this.kind;
        CloudDirectMode mode = CloudDirectMode.INSTANCE;
        UnitValue value = UnitValue.INSTANCE;
        MutableState state = this.state;
        SyncManager viewModel = this.viewModel;
        switch (bits) {
            case 0:
                viewModel.actions.emit(mode);
                state.setValue(Boolean.FALSE);
                return value;
            case 1:
                ChatSession chatSession = (ChatSession) state.getValue();
                if (chatSession != null) {
                    chatSession.selectMessage(null);
                }
                viewModel.actions.emit(mode);
                return value;
            default:
                state.setValue(Boolean.FALSE);
                viewModel.controller.reset();
                return value;
        }
    }
}
