/*
 * Where a Holder's provided value comes from.
 */
package app.core;

public interface ProviderSource {
}
