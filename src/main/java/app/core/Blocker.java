/*
 * What keeps a desktop session from taking work, as the session screen shows it; DeviceStatus is
 * the one kind.
 */
package app.core;

public interface Blocker {
}
