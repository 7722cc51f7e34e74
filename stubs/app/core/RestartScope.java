/*
 * Stand-in for the Compose runtime's recompose scope, under another name; see RecomposeScope.
 */
package app.core;

public class RestartScope extends RecomposeScopeImpl {
}
