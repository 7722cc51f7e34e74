/*
 * Stand-in for Compose UI's pointer icon type as the platform helper takes it.
 */
package app.core;

public interface PointerIconType {
}
