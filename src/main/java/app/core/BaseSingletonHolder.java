/*
 * Abstract base that passes null to its parent and shares one static EmptyMarker.
 */
package app.core;

public abstract class BaseSingletonHolder extends ContextElementBase {
    public static final EmptyMarker pool = new EmptyMarker(10);

    protected BaseSingletonHolder() {
        super(null);
    }
}
