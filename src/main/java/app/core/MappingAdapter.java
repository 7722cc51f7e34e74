/*
 * Decodes one element of a JSON list as an object with the given decoder (ErrorReporter.readList);
 * an element that is not an object is an invalid response.
 */
package app.core;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class MappingAdapter implements Transform {
    public final int variant;
    public final Transform decoder;

    public MappingAdapter(int variant, Transform decoder) {
        this.variant = variant;
        this.decoder = decoder;
    }

    @Override
    public Object transform(Object element) {
        if (!(element instanceof JsonObject)) {
            ErrorReporter.report();
        }
        return decoder.transform((JsonElement) element);
    }
}
