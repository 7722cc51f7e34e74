/*
 * Base of the client descriptions that the device reports (AndroidClientInfo is the one kind).
 */
package app.core;

public abstract class BaseClientInfo {
}
