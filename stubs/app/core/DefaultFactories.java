/*
 * Default values of the app's composition locals: TYPOGRAPHY gives the theme's type scale where
 * no theme is provided.
 */
package app.core;

public final class DefaultFactories {
    public static final Supplier2 TYPOGRAPHY = () -> AppTheme2.typography;

    private DefaultFactories() {
    }
}
