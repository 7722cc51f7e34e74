/*
 * Stand-in for Compose UI's SemanticsPropertyReceiver: what a semantics block writes its
 * properties to (SemanticsConfiguration is the one the nodes hand in).
 */
package app.core;

public interface PropertyOwner {
    void set(PropertyKey key, Object value);

    /** A property named by its key's name alone. */
    default void set(String key, Object value) {
        set(new PropertyKey(key), value);
    }

    default void setProperty(PropertyKey key, Object value) {
        set(key, value);
    }

    default void put(PropertyKey key, Object value) {
        set(key, value);
    }

    /** Sets a custom action: the key names the action, the binding holds its label and block. */
    default void bindSlot(PropertyKey key, Object binding) {
        set(key, binding);
    }
}
