/*
 * Stand-in for the holder that a text's layout callback (StateSetterLambda) keeps: the last
 * layout result, and the listeners that an effect registers for the next ones.
 */
package app.core;

public final class StateRef extends ListenerHost {
    public final MutableState value = new ParcelableMutableState(null, SnapshotMutationPolicy.STRUCTURAL);
}
