/*
 * Companion of AlpnSupport, the Bouncy Castle socket adapter.
 */
package app.core;

public final class AlpnSupportCompanion {
}
