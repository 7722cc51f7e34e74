/*
 * start applies provider to EMPTY_STATE and keeps the result as a Disposable, and stop does
 * nothing. release disposes it and clears the field, so a repeated release finds null and has no
 * effect.
 */
package app.core;

public final class ServiceBinding implements PlaybackController {
    public final Transform provider;
    public Disposable service;

    public ServiceBinding(Transform transform) {
        this.provider = transform;
    }

    @Override
    public final void start() {
        this.service = (Disposable) provider.transform(AppSupport.EMPTY_STATE);
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void release() {
        Disposable current = this.service;
        if (current != null) {
            current.dispose();
        }
        this.service = null;
    }
}
