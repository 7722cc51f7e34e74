/*
 * Decodes one option of a question (DelayRequest's question decoder): a non-empty string; any
 * other element is an invalid response.
 */
package app.core;

import kotlinx.serialization.json.JsonPrimitive;

public final class OptionMapper implements Transform {
    public final int variant;

    public OptionMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public Object transform(Object element) {
        if (!(element instanceof JsonPrimitive) || !((JsonPrimitive) element).isString()
                || ((JsonPrimitive) element).getContent().length() == 0) {
            ErrorReporter.report();
        }
        return ((JsonPrimitive) element).getContent();
    }
}
