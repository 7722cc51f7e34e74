/*
 * Stand-in for a Compose UI semantics node kind: a node that adds its properties to the
 * semantics owner it is given.
 */
package app.core;

public interface PropertyProvider {
    void applyProperties(PropertyOwner owner);
}
