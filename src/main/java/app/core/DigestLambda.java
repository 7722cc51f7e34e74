/*
 * The SSH host key digest card of a pod (kind 0): the digest in the theme's primary text colour.
 */
package app.core;

public final class DigestLambda implements sb1 {
    public final ThemeColors colors;
    public final String digest;
    public final int kind;

    public DigestLambda(ThemeColors colors, String digest, int kind) {
        this.colors = colors;
        this.digest = digest;
        this.kind = kind;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ScreenKit.text(composer, digest, ScreenKit.BODY, colors.textPrimary, ScreenKit.tag("compute.ssh.digest"));
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
