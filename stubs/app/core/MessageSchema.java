/*
 * Stand-in for protobuf's Schema: writes the fields of a message through a writer.
 */
package app.core;

import java.io.IOException;

public interface MessageSchema {
    void writeTo(ProtoMessage message, Object writer) throws IOException;
}
