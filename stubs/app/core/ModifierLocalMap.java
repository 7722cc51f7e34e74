/*
 * Stand-in for Compose UI's ModifierLocalMap: the values a modifier node provides, each under a
 * ModifierLocal key (RequestContext); accepts is contains and resolve is get.
 */
package app.core;

public abstract class ModifierLocalMap {
    public abstract boolean accepts(RequestContext key);

    public abstract Object resolve(RequestContext key);
}
