/*
 * Stand-in for the Compose runtime's composition stack frame: where in a composition something
 * happened, as source information and the index of the group.
 */
package app.core;

public final class ComposeNode {
    public final Object sourceInfo;
    public final Integer index;

    public ComposeNode(Object sourceInfo, Integer index) {
        this.sourceInfo = sourceInfo;
        this.index = index;
    }
}
