/*
 * Holds one process-wide SecureRandom, created when the class first loads.
 */
package app.core;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {
    public static final SecureRandom secureRandom = new SecureRandom();
    public static final SecureRandom random = secureRandom;
}
