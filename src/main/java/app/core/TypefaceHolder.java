/*
 * Value state that is resolved from the start: it holds the given typeface, and getValue returns
 * it unchanged.
 */
package app.core;

import android.graphics.Typeface;

public final class TypefaceHolder implements ValueState {
    public final Object typeface;
    public final boolean resolved;

    public TypefaceHolder(Typeface typeface) {
        this.typeface = typeface;
        this.resolved = true;
    }

    @Override
    public final Object getValue() {
        return this.typeface;
    }
}
