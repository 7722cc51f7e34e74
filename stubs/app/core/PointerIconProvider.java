/*
 * Stand-in for Compose UI's PointerIconService: where a node's pointer icon is shown.
 */
package app.core;

public interface PointerIconProvider {
}
