/*
 * Stand-in for the sheet's content call (SheetContentLambda kind 0, here kind 5): composes the
 * content in the sheet's scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ScopedContentLambda implements Function2 {
    public final int kind;
    public final Function2 content;
    public final SheetScope scope;

    public ScopedContentLambda(int kind, Function2 content, SheetScope scope) {
        this.kind = kind;
        this.content = content;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content.invoke(composer, 0);
        return UnitValue.INSTANCE;
    }
}
