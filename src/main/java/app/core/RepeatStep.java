/*
 * Step that pops as many stack entries as the frame's first int slot says. DEFAULT uses one int
 * slot, no object slots and flags 2.
 */
package app.core;

import android.content.Context;
import java.util.Stack;

public final class RepeatStep extends RepeatStepBase {
    public static final RepeatStep DEFAULT;

    static {
        DEFAULT = new RepeatStep(1, 0, 2);
    }

    public RepeatStep(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }

    @Override
    public final void apply(Frame frame, Stack stack, Scope scope, Context context, Registry registry) {
        // A count of zero or less pops nothing.
        int count = frame.readInt(0);
        for(int index = 0; index < count; ++index) {
            stack.pop();
        }
    }
}
