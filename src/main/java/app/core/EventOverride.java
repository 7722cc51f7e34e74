/*
 * Where the product id of a transport log event comes from.
 */
package app.core;

public enum EventOverride {
    NOT_SET,
    EVENT_OVERRIDE
}
