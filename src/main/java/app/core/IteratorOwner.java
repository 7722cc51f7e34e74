/*
 * Builds a command buffer by walking its entries; the continuation carries the walk across
 * suspensions.
 */
package app.core;

public interface IteratorOwner {
    Object createCommandBuffer(Object key, Object entries, Continuation3 continuation);
}
