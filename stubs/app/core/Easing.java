/*
 * Stand-in for Compose animation's Easing: maps the fraction of an animation's time to the
 * fraction of its progress.
 */
package app.core;

public interface Easing {
    float transform(float fraction);
}
