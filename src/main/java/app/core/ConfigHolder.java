/*
 * Keeps the Function2 given at construction in its final dataSource field.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ConfigHolder {
    public final Function2 dataSource;

    public ConfigHolder(Function2 coroutineHost) {
        dataSource = coroutineHost;
    }
}
