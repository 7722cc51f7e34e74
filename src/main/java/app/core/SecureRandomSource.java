/*
 * Draws bounded ints from the random instance supplied by RandomSource.platform, keeping no state
 * of its own.
 */
package app.core;

import java.io.Serializable;

public final class SecureRandomSource extends RandomSource implements Serializable {
    @Override
    public final int nextInt(int bound) {
        return RandomSource.platform.getRandom().nextInt(bound);
    }

    public SecureRandomSource() {
        super(0);
    }
}
