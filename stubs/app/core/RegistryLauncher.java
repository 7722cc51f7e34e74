/*
 * Stands in for the launcher that ActivityResultRegistry.register hands out: its key in the
 * registry.
 */
package app.core;

public abstract class RegistryLauncher extends ImagePicker {
    public final ResultRegistry registry;
    public final String key;

    public RegistryLauncher(ResultRegistry registry, String key) {
        this.registry = registry;
        this.key = key;
    }
}
