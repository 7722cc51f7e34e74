/*
 * Stands in for the dependency-injection provider interface (javax.inject.Provider) as bundled
 * into app.core: hands out the value it provides.
 */
package app.core;

public interface Supplier {
    Object get();
}
