/*
 * Stands in for kotlin.reflect.KProperty as Compose UI's table of delegated semantics properties
 * (PropertyKeys.properties) names its entries.
 */
package app.core;

import kotlin.reflect.KProperty;

public interface PropertyRef extends KProperty {
}
