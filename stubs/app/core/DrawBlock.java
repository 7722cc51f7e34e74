/*
 * Stand-in for Compose UI's layer draw block: the drawing whose state reads are observed, so that
 * a change to one of them draws the layer again.
 */
package app.core;

public interface DrawBlock extends Runnable {
}
