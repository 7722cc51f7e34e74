/*
 * Stands in for the renamed kotlinx.coroutines CancelHandler marker that the coroutine handlers
 * carry.
 */
package app.core;

public interface CancelHandler2 {
}
