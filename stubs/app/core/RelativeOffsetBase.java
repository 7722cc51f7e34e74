/*
 * Stand-in for Compose's vector PathNode under the name the relative path commands extend.
 */
package app.core;

public abstract class RelativeOffsetBase extends PathNode {
    protected RelativeOffsetBase(int flags) {
        super(flags);
    }
}
