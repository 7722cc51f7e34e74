/*
 * Stand-in for a Compose runtime change operation kind as RepeatStep extends it: its int and
 * object argument counts and flags, and the body it applies.
 */
package app.core;

import android.content.Context;
import java.util.Stack;

public abstract class RepeatStepBase {
    public final int intCount;
    public final int objectCount;
    public final int flags;

    public RepeatStepBase(int intCount, int objectCount, int flags) {
        this.intCount = intCount;
        this.objectCount = objectCount;
        this.flags = flags;
    }

    public abstract void apply(Frame frame, Stack stack, Scope scope, Context context, Registry registry);
}
