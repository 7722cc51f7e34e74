/*
 * Builds a composition path out of a slot table's groups: each step is a ComposeNode of the
 * group's anchor and its key.
 */
package app.core;

public final class mt2 extends f6 {
    public final Object source;

    public mt2(Object source) {
        this.source = source;
    }

    @Override
    public void h(Object where, Object key) {
        b.add(new ComposeNode(where, key instanceof Integer ? (Integer) key : null));
    }
}
