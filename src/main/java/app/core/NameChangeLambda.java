/*
 * The room dialog's name field callback under the name RoomContent builds it by; see StateUpdate.
 */
package app.core;

public final class NameChangeLambda extends StateUpdate {
    public NameChangeLambda(ja2 state, int kind) {
        super(state, kind);
    }
}
