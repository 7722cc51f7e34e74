/*
 * Companion of AlpnSupport: makes the Bouncy Castle adapter when that provider is present.
 */
package app.core;

public final class AlpnSupportCompanion {
    public final AlpnSupport create() {
        return AlpnFlags.enabled ? new AlpnSupport() : null;
    }
}
