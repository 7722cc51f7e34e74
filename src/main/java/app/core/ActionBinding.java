/*
 * Two-argument lambda that renders content through target.b, using the composer passed as the
 * first argument and ty1.N(7) as flags, and always returns g14.a.
 */
package app.core;

public final class ActionBinding implements sb1 {
    // Selects which lambda body runs.
    public final int variant;
    public final ContentEmitter target;
    public final db1 content;

    public ActionBinding(ContentEmitter target, db1 content, int flags, int variant) {
        this.variant = variant;
        this.target = target;
        this.content = content;
    }

    @Override
    public final Object e(Object first, Object second) {
        int variant = this.variant;
        g14 unit = g14.a;
        db1 content = this.content;
        ContentEmitter target = this.target;
        // The second argument must be a non-null Integer. getClass throws on null, and the cast
        // fails for any other type.
        gf0 composer = (gf0) first;
        ((Integer) second).getClass();
        // Both variants make the same target.b call.
        switch (variant) {
            case 0:
                target.b(content, composer, ty1.N(7));
                return unit;
            default:
                target.b(content, composer, ty1.N(7));
                return unit;
        }
    }
}
