/*
 * Stand-in for a bundled library's indexed accessor as the first commit names it: the value held
 * for a slot index.
 */
package app.core;

public interface Disposable2 {
    SlotValue get(int index);
}
