/*
 * Stand-in for AndroidX lifecycle's CreationExtras: values handed to a model factory by key.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ModelExtras {
    public final Map values = new LinkedHashMap();
}
