/*
 * Stand-in for the Compose runtime's DisposableEffectScope under another name; see EffectScope.
 */
package app.core;

public class Dispatcher3 extends OwnerScope {
    Dispatcher3() {
    }
}
