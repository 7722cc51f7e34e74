/*
 * An entry of a detail section's list (DetailState's section items), keyed in the lazy list by
 * its value (ValueMapper's kind 8).
 */
package app.core;

public final class Metadata {
    public final Object value;

    public Metadata(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
