/*
 * Stand-in for the navigation library's navigator configuration, passed to NavigatorBase.
 */
package app.core;

public final class NavigatorConfig {
}
