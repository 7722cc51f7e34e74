/*
 * Options that a DelegatingRegistry keeps beside its backend.
 */
package app.core;

public interface RegistryOptions {
}
