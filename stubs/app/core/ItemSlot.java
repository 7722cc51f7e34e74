/*
 * Stand-in for the scope an animated content slot's body receives.
 */
package app.core;

public interface ItemSlot {
}
