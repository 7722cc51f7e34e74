/*
 * Base class holding one value, fixed at construction, for its subclasses.
 */
package app.core;

public abstract class ValueHolder4 {
    public final Object value;

    public ValueHolder4(Object obj) {
        this.value = obj;
    }
}
