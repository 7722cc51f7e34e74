/*
 * Resolves a string resource with format arguments against the context it is bound to (kind 3:
 * a NotifierContext).
 */
package app.core;

public final class StringResolver {
    public final int kind;
    public final Object target;

    public StringResolver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object resolve(int resId, Object[] args) {
        return ((NotifierContext) target).context.getString(resId, args);
    }
}
