/*
 * Single-argument transform with two behaviours chosen by index. Index 0 writes an action property
 * onto a PropertyOwner, and any other index tests whether a wrapped value equals the held
 * ChipScope.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class StateAwareMapper extends Lambda implements Transform {
                public final int index;
                    public final ChipScope state;

                        public StateAwareMapper(ChipScope state, int index) {
                super(1);
                this.index = index;
                this.state = state;
}
                    @Override
                    public final Object transform(Object p1) {
                int index = this.index;
                    final ChipScope scope = this.state;
                if (index == 0) {
                        PropertyOwner receiver = (PropertyOwner) p1;
                FieldWriter.write(receiver);
                    // The action is a ChipAction built from 20 and the scope, wrapped in a
                    // LabeledAction that has a null first argument.
                    ChipAction action = new ChipAction(20, scope);
                    receiver.set(ChipProperty.ACTION_KEY, new LabeledAction(null, action));
        return UnitValue.INSTANCE;
    }
                // Casts p1 to ValueWrapper, so an argument of any other type throws
                // ClassCastException.
                return Equality.equal(((ValueWrapper) p1).value, scope);
}
}
