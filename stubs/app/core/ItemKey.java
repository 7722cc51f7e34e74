/*
 * Stand-in for Compose material's ripple host key: what a pooled ripple view is lent to; release
 * is called when the view is taken back.
 */
package app.core;

public interface ItemKey {
    void release();
}
