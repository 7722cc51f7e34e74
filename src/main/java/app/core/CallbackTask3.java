/*
 * A Runnable with two kinds. Kind 0 settles a batch of StateCallbackPair entries as either loaded
 * or failed, and kind 1 passes an int state on to a ResultCallback.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class CallbackTask3 implements Runnable {

    public final Object payload;
    public final int count;
    public final int kind;

    // constructor for init callbacks
    public CallbackTask3(List initCallbacks, int state, Throwable cause) {
        kind = 0;
        z22.p(initCallbacks, "initCallbacks cannot be null");
        // A copy is kept, so later changes to the caller's list do not change which pairs run
        // updates.
        payload = new ArrayList<>(initCallbacks);

        count = state;
    }

    public CallbackTask3(final ResultCallback callback, int state) {
        kind = 1;
        count = state;
        payload = callback;
    }


    @Override
    public final void run() {
        switch(kind) {
            case 0:
                List<StateCallbackPair> list = (ArrayList)payload;
                // This local count is the list size; this.count below is the state value given to
                // the constructor.
                int count = list.size();

                // Only state 1 counts as success. A state of 0, 2 or any other value marks every
                // target as Alignment2.failed and leaves loaded untouched.
                if (this.count != 1) {
                    for (int i=0; i<count; i++) {
                        list.get(i).target.status = Alignment2.failed;
                    }
                    return;
                }

                int i = 0;
                while (i < count) {
                    StateCallbackPair keyPair = list.get(i);
                    keyPair.loaded.setValue(true);
                    keyPair.target.status = new BooleanState(true);

                    i++;
                }

                return;

            default:
                int state = this.count;
                ((ResultCallback)payload).onResult(state);
                return;
        }
    }
}
