/*
 * Stands in for Firebase messaging's client event extension: the wrapper whose one field,
 * payload (the messaging client event), MessagingEventEncoder writes.
 */
package app.core;

public final class MessagingClientEvent {
    public Object payload;
}
