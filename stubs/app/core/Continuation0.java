/*
 * Stand-in for the Compose runtime's DisposableEffectScope under another name; see EffectScope.
 */
package app.core;

public class Continuation0 extends DisposableScope {
    Continuation0() {
    }
}
