/*
 * Stand-in for the key hash setter of Compose UI's ComposeUiNode companion, under the type that
 * some callers hold it by; NodeSetters.setCompositeHash is one.
 */
package app.core;

public interface HashSetter extends NodeUpdater {
}
