/*
 * Stand-in for the injection framework's Provider under its shrunk name: a source of one value,
 * asked for it each time.
 */
package app.core;

public interface bs2 {
    Object get();
}
