/*
 * The random source for the secrets of team handshakes.
 */
package app.core;

import java.security.SecureRandom;

public final class ChatSessionResolver {
    public static final SecureRandom random = new SecureRandom();

    private ChatSessionResolver() {
    }
}
