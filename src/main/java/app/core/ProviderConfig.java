/*
 * The config that a ProviderLookup reads from its ProviderRegistry: the providers by key, each
 * an object that may carry its "authority".
 */
package app.core;

import java.util.Map;

public interface ProviderConfig {
    Map<String, Object> providers();
}
