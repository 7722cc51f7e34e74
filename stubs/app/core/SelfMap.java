/*
 * Stands in for Kotlin's AbstractMap: a read-only map whose string form prints itself as
 * "(this Map)" where it is its own key or value.
 */
package app.core;

import java.util.AbstractMap;

public abstract class SelfMap extends AbstractMap {
}
