/*
 * Stand-in for the applier side a layout change operation hands a node to.
 */
package app.core;

public interface LayoutSink {
    void accept(Object node);
}
