/*
 * Who a chat message is from, with the name it has on the wire.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum MessageRole {
    SYSTEM("system"),
    USER("user"),
    ASSISTANT("assistant"),
    TOOL("tool");

    public static final List<MessageRole> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String wireName;

    MessageRole(String wireName) {
        this.wireName = wireName;
    }
}
