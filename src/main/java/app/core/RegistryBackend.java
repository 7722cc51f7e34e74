/*
 * What a DelegatingRegistry hands its calls on to: the registry that keeps the entries.
 */
package app.core;

import java.util.Map;

public interface RegistryBackend {
    ServiceHandle registerEntry(String key, Supplier2 valueProvider);

    boolean isSavable(Object value);

    Map collectValues();

    Object takeRestored(String key);
}
