/*
 * Stand-in for the content that ComposeContentRenderer composes after its box: it gets a reader of
 * the box's size.
 */
package app.core;

public interface ContentBuilder {
    void build(Supplier2 size, Composer composer, int changed);
}
