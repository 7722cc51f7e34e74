/*
 * Stand-in for the Compose runtime's recompose scope, under another name; see RecomposeScope.
 * Compositions make scopes of this class, so they pass for every other name.
 */
package app.core;

public final class gu2 extends RestartScope {
}
