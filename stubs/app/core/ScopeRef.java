/*
 * Stands in for the ActivityResultCallback that rememberLauncherForActivityResult registers: it
 * hands each result to the callback currently held in value (a MutableState of a Transform).
 */
package app.core;

public final class ScopeRef implements Transform {
    public final int kind;
    public final Object value;

    public ScopeRef(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object transform(Object result) {
        return ((Transform) ((MutableState) value).getValue()).transform(result);
    }
}
