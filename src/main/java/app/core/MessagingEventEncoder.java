/*
 * Encodes a MessagingClientEvent by writing its payload as one field named messagingClientEvent.
 * The shared descriptor attaches a map from ClientEvent.class to a ProtoEncoder built with 1. The
 * encoder keeps no state, so the single INSTANCE can be reused.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingEventEncoder implements ObjectEncoder {
    public static final MessagingEventEncoder INSTANCE = new MessagingEventEncoder();
    public static final EncoderFieldDescriptor DESCRIPTOR;

    @Override
    public final void encode(Object event, Object encoderContext) throws IOException {
        MessagingClientEvent messagingClientEvent = (MessagingClientEvent) event;
        ((EncoderContext) encoderContext).add(DESCRIPTOR, messagingClientEvent.payload);
    }


    static {
        HashMap map = Strings.mapOf(ClientEvent.class, new ProtoEncoder(1));
        DESCRIPTOR = new EncoderFieldDescriptor("messagingClientEvent", Strings.toImmutableMap(map));
    }
}
