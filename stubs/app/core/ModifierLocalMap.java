/*
 * Stand-in for Compose UI's ModifierLocalMap: the values a modifier node provides, each under a
 * ModifierLocal key (RequestContext); accepts is contains and resolve is get, also named isSuccess
 * and getOrThrow (the empty map, NoneResult): a map overrides one pair, which the other calls.
 */
package app.core;

public abstract class ModifierLocalMap {
    public boolean accepts(RequestContext key) {
        return isSuccess(key);
    }

    public Object resolve(RequestContext key) {
        return getOrThrow(key);
    }

    public boolean isSuccess(RequestContext key) {
        return accepts(key);
    }

    public Object getOrThrow(RequestContext key) {
        return resolve(key);
    }
}
