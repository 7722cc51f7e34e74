/*
 * Final navigator that passes its NavigatorConfig to NavigatorBase and adds nothing.
 */
package app.core;

public final class NavHost extends NavigatorBase {
    public NavHost(NavigatorConfig navigatorConfig) {
        super(navigatorConfig);
    }
}
