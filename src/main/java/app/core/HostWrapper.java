/*
 * Keeps an EmptyCallback as its delegate and serves as a Holder3.
 */
package app.core;

public final class HostWrapper implements Holder3 {
    public final EmptyCallback delegate;

    public HostWrapper(EmptyCallback hostFile) {
        this.delegate = hostFile;
    }
}
