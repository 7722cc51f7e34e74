/*
 * Interface that exposes DefaultScope.INSTANCE to implementers as the constant DEFAULT_SCOPE.
 */
package app.core;

public interface Defaults2 {
    DefaultScope DEFAULT_SCOPE = DefaultScope.INSTANCE;
}
