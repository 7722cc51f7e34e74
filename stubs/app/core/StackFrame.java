/*
 * Stands in for the renamed kotlin.coroutines.jvm.internal.CoroutineStackFrame, the link a
 * continuation gives to its caller for stack walking. A frame here reports no stack trace element.
 */
package app.core;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public interface StackFrame extends CoroutineStackFrame {
    @Override
    default StackTraceElement getStackTraceElement() {
        return null;
    }
}
