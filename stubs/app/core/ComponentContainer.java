/*
 * Stands in for Firebase components' ComponentContainer as ComponentFactory reads it: an instance
 * by class, a set and a provider of instances, and an optional instance by qualified type. Nothing
 * in the app builds a component registry, so nothing implements it.
 */
package app.core;

import java.util.Set;

public interface ComponentContainer {
    Object get(Class type);

    Set getProvider(Qualified type);

    TaskSource getSetOf(Class type);

    Object getOptional(Qualified type);
}
