/*
 * The default velocity settings.
 */
package app.core;

public final class VelocityDefaultsHolder implements VelocityDefaults {
    public final static VelocityDefaultsHolder INSTANCE = new VelocityDefaultsHolder();
}
