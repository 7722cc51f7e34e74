/*
 * A list that composition observes, as a screen remembers it (a back stack of routes, the
 * interactions of a control, the handlers of a gesture): the snapshot state list (StateList) under
 * the name these screens use.
 */
package app.core;

public final class DefaultIcon extends StateList {
}
