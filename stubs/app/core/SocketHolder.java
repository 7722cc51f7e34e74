/*
 * What DispatchTask's last kind closes: a held resource (disposable, a Closeable2), closed under
 * the holder's lock.
 */
package app.core;

public final class SocketHolder {
    public final Object lock = new Object();
    public final Object disposable;

    public SocketHolder(Closeable2 disposable) {
        this.disposable = disposable;
    }
}
