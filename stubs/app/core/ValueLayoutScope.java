/*
 * Stand-in for a layout scope that carries a value (the value it was built for).
 */
package app.core;

public abstract class ValueLayoutScope extends LayoutScope {
    public Object value;
}
