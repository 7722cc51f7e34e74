/*
 * Stands in for a shrunk node that may wrap another (h(0) the wrapped one): c is its kind, f
 * whether it wraps one. AppUtils2.unwrapUntilStable follows the chain.
 */
package app.core;

public interface za3 {
    Object c();

    boolean f();

    za3 h(int index);
}
