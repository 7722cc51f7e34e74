/*
 * The saveable-state holder of the route screens (ComposeHost) under the name a route's effect
 * (ActionDispatcher 3) casts it to.
 */
package app.core;

public class IconScope {
}
