/*
 * Stands in for Kotlin's callable-reference base under its bundled name: a reference to a method of a
 * bound receiver, usable as any of the function types the screens cast it to.
 */
package app.core;

public abstract class dc1 implements Supplier2, db1, ob1 {
    @Override
    public Object a() {
        return invoke();
    }

    @Override
    public Object h(Object argument) {
        return invoke(argument);
    }
}
