/*
 * Flow and emit target that also answers membership queries and can be cleared.
 */
package app.core;

public interface ItemCollection extends Flow2, EmitTarget {
    boolean containsItem(Object object);
    void clearItems();
}
