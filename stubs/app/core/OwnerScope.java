/*
 * Stand-in for the Compose runtime's DisposableEffectScope under another name; see EffectScope.
 */
package app.core;

public class OwnerScope extends Continuation0 {
    OwnerScope() {
    }
}
