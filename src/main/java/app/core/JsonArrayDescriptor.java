/*
 * Describes a JSON array to kotlinx.serialization as a list of JSON elements. It reports a fixed
 * serial name and LIST kind with no annotations, and hands element lookups to an
 * ArrayListDescriptor built over the JsonElement descriptor. A single shared INSTANCE serves all
 * callers.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class JsonArrayDescriptor implements SerialDescriptor {
    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
    public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
    public final ArrayListDescriptor delegate;

    public JsonArrayDescriptor() {
        final JsonElementSerializers serializer = JsonElementSerializers.INSTANCE;
        final SerialDescriptor elementDescriptor = JsonElementSerializers.descriptor;
        elementDescriptor.getClass();
        this.delegate = new ArrayListDescriptor(elementDescriptor);
    }

    @Override
    public int getElementIndex(final String name) {
        name.getClass();
        return this.delegate.getElementIndex(name);
    }

    @Override
    public String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public SerialKind getKind() {
        return StructureKinds.LIST;
    }

    /**
     * List descriptors report one element, the repeated item type, whatever the array's length.
     */
    @Override
    public int getElementsCount() {
        return 1;
    }

    /**
     * Element names are the decimal index, so index 3 is named "3".
     */
    @Override
    public String getElementName(final int index) {
        return String.valueOf(index);
    }

    @Override
    public boolean isElementOptional(final int index) {
        return false;
    }

    @Override
    public List getElementAnnotations(final int index) {
        // The delegate is called with the index, but its result is discarded; the return value is
        // always the empty list.
        this.delegate.getElementAnnotations(index);
        return EmptyList.INSTANCE;
    }

    @Override
    public List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public SerialDescriptor getElementDescriptor(final int index) {
        return this.delegate.getElementDescriptor(index);
    }
}
