/*
 * The description of the client attached to transport log events (ClientInfoImpl).
 */
package app.core;

public abstract class ClientInfo {
}
