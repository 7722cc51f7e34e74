/*
 * The shown state of a drop-down menu as its transition runs: the state it is in now and the
 * one it is going to (ChatUtils.RenderDropDownMenu animates from one to the other).
 */
package app.core;

public class TransitionStateHolder {
    public final MutableState currentState;
    public final MutableState targetState;

    public TransitionStateHolder(Object initial) {
        this.currentState = new StateBox();
        this.targetState = new StateBox();
        currentState.setValue(initial);
        targetState.setValue(initial);
    }
}
