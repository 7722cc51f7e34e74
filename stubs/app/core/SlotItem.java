/*
 * Stand-in for an element type of a bundled library's 32-slot table (RouteSelector's second
 * form).
 */
package app.core;

public final class SlotItem {
}
