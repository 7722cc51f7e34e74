/*
 * The factory of a component made around an object that already exists (Component.create, kind
 * 1): it gives that object.
 */
package app.core;

public final class InstanceFactory implements Factory {
    public final int kind;
    public final Object instance;

    public InstanceFactory(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public Object create(ComponentContainer container) {
        return instance;
    }
}
