/*
 * Serves two transforms chosen by $r8$classId: id 0 stores a ScopeHolder into the StateRef value
 * and forwards it to the callback, while any other id registers the callback as a listener and
 * returns a TaggedAction.
 */
package app.core;

public final class StateSetterLambda implements Transform {
    public final int $r8$classId;
    public final Transform callback;
    public final StateRef state;

    public StateSetterLambda(StateRef ref, Transform transform, int i) {
        this.$r8$classId = i;
        this.state = ref;
        this.callback = transform;
    }

    @Override
    public final Object transform(Object obj) {
        TaggedAction taggedAction;
        int i = this.$r8$classId;
        Transform transform = this.callback;
        StateRef ref = this.state;
        switch (i) {
            case 0:
                ScopeHolder scopeHolder = (ScopeHolder) obj;
                // In mode 0 a null ref or callback is simply skipped.
                if (ref != null) {
                    ref.value.setValue(scopeHolder);
                }
                if (transform != null) {
                    transform.transform(scopeHolder);
                }
                return UnitValue.INSTANCE;
            default:
                EffectScope effectScope = (EffectScope) obj;
                ref.listeners.add(transform);
                // The result carries tag 10 with the same ref and callback.
                taggedAction = new TaggedAction(10, ref, transform);
                return taggedAction;
        }
    }
}
