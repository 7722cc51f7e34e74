/*
 * A no-argument callback whose invoke does nothing.
 */
package app.core;

public final class EmptyCallback2 implements NoArgCallback {
    @Override
    public final void invoke() {
    }
}
