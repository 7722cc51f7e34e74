/*
 * Stand-in for Kotlin's Ref.ObjectRef: one mutable slot that lambdas share.
 */
package app.core;

public class ObjectHolder {
    public Object value;

    // Kotlin callers read and write the slot as element.
    public final Object getElement() {
        return value;
    }

    public final void setElement(Object element) {
        value = element;
    }
}
