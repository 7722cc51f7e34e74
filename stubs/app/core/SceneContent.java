/*
 * Stand-in for a material container's body as SceneLambda restarts it: it draws for the state,
 * enabled flag, shape, colours and thickness given.
 */
package app.core;

public interface SceneContent {
    void render(SceneState state, boolean enabled, Modifier2 shape, long minWidth, long maxWidth, float weight, Composer composer, int changed);
}
