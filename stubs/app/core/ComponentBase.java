/*
 * Stand-in for a bundled library's component base class that NoopComponent extends.
 */
package app.core;

public abstract class ComponentBase {
}
