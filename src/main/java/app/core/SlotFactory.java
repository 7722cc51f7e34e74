/*
 * Default values of the theme's composition locals, read when no theme above provides one: kind
 * 0 gives the light material scheme, kind 1 the app's light palette. Kind 2 belongs to a local
 * that has no sensible default and must always be provided.
 */
package app.core;

public final class SlotFactory implements Supplier2 {
    public final int kind;

    public SlotFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppTheme2.lightTextStyles;
            case 1:
                return AppTheme2.lightColorScheme;
            default:
                throw new IllegalStateException("No theme value provided");
        }
    }
}
