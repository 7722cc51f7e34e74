/*
 * Stand-in for the navigation library's navigator base class: keeps the configuration it is
 * built with.
 */
package app.core;

public abstract class NavigatorBase {
    public final NavigatorConfig config;

    public NavigatorBase(NavigatorConfig config) {
        this.config = config;
    }
}
