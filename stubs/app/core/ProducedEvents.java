/*
 * Stands in for Compose UI's InternalPointerEvent as the change producer builds it: the changes of
 * one input event keyed by pointer id, and the batch they were made from.
 */
package app.core;

public final class ProducedEvents {
    public LongObjectMap changes;
    public PointerEventBatch source;
}
