/*
 * Stand-in for the Compose runtime's DisposableEffectScope under another name; see EffectScope.
 */
package app.core;

public class DisposableScope extends EffectScope {
    DisposableScope() {
    }
}
