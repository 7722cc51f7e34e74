/*
 * Stands in for Compose animation's per-dimension spec source (Animations): the float animation
 * spec used for dimension index.
 */
package app.core;

public interface IndexedSpecSource {
    AnimationSpec get(int index);
}
