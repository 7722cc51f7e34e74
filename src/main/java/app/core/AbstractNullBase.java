/*
 * Base for nodes that always pass null to BaseNode's constructor.
 */
package app.core;

public abstract class AbstractNullBase extends BaseNode {
    protected AbstractNullBase() {
        super(null);
    }
}
