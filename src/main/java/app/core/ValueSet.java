/*
 * The values kept under one key of a MultiValueMap once the key holds more than one
 * (ChatUtils.putEntry, removeEntry, removeValue).
 */
package app.core;

import java.util.LinkedHashSet;

public final class ValueSet extends LinkedHashSet<Object> {
}
