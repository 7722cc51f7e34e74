/*
 * Stand-in for a bundled library's provider base class that ProviderHolder extends.
 */
package app.core;

public abstract class ProviderBase {
}
