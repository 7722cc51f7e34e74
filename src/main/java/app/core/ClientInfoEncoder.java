/*
 * Writes a ClientInfo as two named fields through the encoder context. clientType is always
 * ANDROID_FIREBASE whatever the input, and androidClientInfo is taken from the implementation
 * object.
 */
package app.core;

import java.io.IOException;

public final class ClientInfoEncoder
        implements ObjectEncoder {
    public static final ClientInfoEncoder instance;
    public static final EncoderFieldDescriptor clientTypeField;
    public static final EncoderFieldDescriptor androidInfoField;

    static {
        ClientInfoEncoder encoder = new ClientInfoEncoder();
        instance = encoder;
        clientTypeField = EncoderFieldDescriptor.of("clientType");
        androidInfoField = EncoderFieldDescriptor.of("androidClientInfo");
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        ClientInfo clientInfo = (ClientInfo) object;
        EncoderContext context = (EncoderContext) object2;
        // The client type is fixed here and never read from the ClientInfo.
        ClientType clientType = ClientType.ANDROID_FIREBASE;
        context.add(clientTypeField, clientType);
        // The cast requires every ClientInfo passed here to be a ClientInfoImpl; any other type
        // fails with ClassCastException.
        AndroidClientInfo androidInfo = ((ClientInfoImpl) clientInfo).androidInfo;
        context.add(androidInfoField, androidInfo);
    }
}
