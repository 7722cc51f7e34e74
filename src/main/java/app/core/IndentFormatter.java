/*
 * Formats one member of a pretty-printed JSON object (kind 0, a map entry: quoted key, colon,
 * value) or array (kind 1, an element) at the indent of the level below.
 */
package app.core;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;

public final class IndentFormatter implements Transform {
    public final int level;
    public final String indent;
    public final int kind;

    public IndentFormatter(int level, String indent, int kind) {
        this.level = level;
        this.indent = indent;
        this.kind = kind;
    }

    @Override
    public final Object transform(Object input) {
        if (kind == 0) {
            Map.Entry entry = (Map.Entry) input;
            return indent + JsonElements.quote((String) entry.getKey()) + ": " + AppHelpers.prettyPrintJson((JsonElement) entry.getValue(), level + 1);
        }
        return indent + AppHelpers.prettyPrintJson((JsonElement) input, level + 1);
    }
}
