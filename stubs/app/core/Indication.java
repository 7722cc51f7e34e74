/*
 * Stand-in for Compose foundation's Indication: the visual effect that a component shows for its
 * interactions. Kinds that make their own modifier node also implement InteractionSource.
 */
package app.core;

public interface Indication {
}
