/*
 * Stand-in for the interaction state a material container draws its indicator for.
 */
package app.core;

public interface SceneState {
}
