/*
 * One-argument blocks of the secure text field, picked by kind: 1 gives a context's settings
 * handle (the ContentObserverHandler its show-password observer registers with), 20 marks the
 * field's semantics as a password.
 */
package app.core;

import android.content.Context;

public final class SecureFieldBlock implements ob1 {
    private final int kind;

    public SecureFieldBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object h(Object argument) {
        if (kind == 20) {
            ((PropertyOwner) argument).set(ga3.J, UnitValue.INSTANCE);
            return UnitValue.INSTANCE;
        }
        return new ContentObserverHandler(((Context) argument).getContentResolver());
    }
}
