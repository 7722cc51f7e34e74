/*
 * Stand-in for Compose UI's SemanticsPropertiesKt: the setters that semantics blocks call on a
 * PropertyOwner (the content description a node is read and found by, its heading mark). The
 * same shrunk name is protobuf-lite's Schema, the per-type operations on messages, which
 * UnknownFieldSetSchema implements.
 */
package app.core;

import kotlin.reflect.KProperty;

public interface FieldWriter {
    KProperty[] $$delegatedProperties = new KProperty[0];
    // The same delegated property references under the name the sheet's semantics read them by.
    Property[] properties = new Property[0];
    PropertyKey CONTENT_DESCRIPTION = new PropertyKey(SemanticsConfiguration.CONTENT_DESCRIPTION);
    PropertyKey HEADING = new PropertyKey("Heading");
    PropertyKey PRIMARY = new PropertyKey("Primary");

    /** contentDescription = text. */
    static void write(PropertyOwner owner, String text) {
        owner.set(CONTENT_DESCRIPTION, text);
    }

    static void setLabel(PropertyOwner owner, String text) {
        write(owner, text);
    }

    /** heading(). */
    static void write(PropertyOwner owner) {
        owner.set(HEADING, kotlin.Unit.INSTANCE);
    }

    static void markPrimary(PropertyOwner owner) {
        owner.set(PRIMARY, Boolean.TRUE);
    }

    static void markSecondary(PropertyOwner owner) {
        owner.set(PRIMARY, Boolean.FALSE);
    }

    void mergeFromTo(Object message, Object other);

    boolean isEqualUnknownFields(GeneratedMessage message, GeneratedMessage other);

    void makeImmutable(Object message);

    void writeTo(Object message, TypedHolder2 writer);

    boolean isInitialized(Object message);

    void mergeFrom(Object message, Reader reader, ExtensionRegistry registry);

    int getSerializedSize(GeneratedMessage message);

    MessageLite newInstance();

    int hashCode(GeneratedMessage message);
}
