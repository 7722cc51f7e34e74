/*
 * Stand-in for the Compose runtime's node setter type under the name the composite key hash
 * setter is read by; NodeUpdater extends it.
 */
package app.core;

public interface CompositeKeySetter extends NodeSetter {
}
