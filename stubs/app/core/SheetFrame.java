/*
 * Stand-in for the compiled caller's frame that the sheet's Java methods (ModalSheetState) take as
 * their continuation: it hands the result on to completion.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SheetFrame extends sl3 {
    public SheetFrame(Continuation completion) {
        super(1, completion);
    }

    @Override
    public Continuation o(Object value, Continuation completion) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object s(Object result) {
        return result;
    }

    @Override
    public Object e(Object first, Object second) {
        return null;
    }
}
