/*
 * A registry of values to save with the screen's state: each key registers a supplier of its
 * value, save collects them, and get takes back a value restored under a key.
 */
package app.core;

import java.util.Map;

public interface ServiceRegistry2 {
    ServiceHandle register(String key, Supplier2 valueProvider);

    boolean canSave(Object value);

    Map save();

    Object get(String key);
}
