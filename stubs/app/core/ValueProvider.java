/*
 * Stand-in for Firebase's Provider under the name its component pieces (LazyUnion, PaintProvider,
 * the emoji initializer's bindings) use; see ServiceProvider.
 */
package app.core;

public interface ValueProvider extends ServiceProvider {
}
