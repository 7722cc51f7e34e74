/*
 * Makes the composable content of a lazy list's items; each ListSlot keeps the factory that made it.
 */
package app.core;

public interface ItemContentFactory {
}
