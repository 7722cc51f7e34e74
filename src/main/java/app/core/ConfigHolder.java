/*
 * Keeps the CoroutineHost given at construction in its final dataSource field.
 */
package app.core;

public final class ConfigHolder {
    public final CoroutineHost dataSource;

    public ConfigHolder(CoroutineHost coroutineHost) {
        dataSource = coroutineHost;
    }
}
