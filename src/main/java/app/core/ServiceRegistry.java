/*
 * Lookup interface whose default methods turn a Class into a ServiceKey and then ask the
 * single-provider or set-provider lookup that the registry implements.
 */
package app.core;

import java.util.Set;

public interface ServiceRegistry {
    default ServiceProvider findProviderFor(Class type) {
        return findProvider(ServiceKey.of(type));
    }

    default Object resolve(Class type) {
        return resolveKey(ServiceKey.of(type));
    }

    default Set resolveAll(ServiceKey key) {
        return (Set) getSetProvider(key).get();
    }

    /**
     * A missing provider yields null rather than an exception; resolveAll has no such check.
     */
    default Object resolveKey(ServiceKey key) {
        ServiceProvider findProvider = findProvider(key);
        if (findProvider == null) {
            return null;
        }
        return findProvider.get();
    }

    ServiceProvider findProvider(ServiceKey key);

    ServiceProvider getSetProvider(ServiceKey key);
}
