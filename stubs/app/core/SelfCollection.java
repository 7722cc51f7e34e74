/*
 * Stands in for Kotlin's AbstractCollection: a read-only collection whose string form prints
 * itself as "(this Collection)" where it contains itself.
 */
package app.core;

import java.util.AbstractCollection;

public abstract class SelfCollection extends AbstractCollection {
}
