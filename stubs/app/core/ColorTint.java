/*
 * Stand-in for Compose UI's ColorFilter under the name a graphics layer returns it by; the filters
 * themselves are ColorFilterSpec.
 */
package app.core;

public interface ColorTint {
}
