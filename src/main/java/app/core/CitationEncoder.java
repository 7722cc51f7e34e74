/*
 * Writes one citation (title, url, snippet) into a JSON object builder; turn traces use mode 0
 * and feed items mode 1, with the same fields.
 */
package app.core;

import kotlinx.serialization.json.JsonObjectBuilder;

public final class CitationEncoder implements Transform {
    public final Citation citation;
    public final int mode;

    public CitationEncoder(Citation citation, int mode) {
        this.citation = citation;
        this.mode = mode;
    }

    @Override
    public Object transform(Object arg) {
        JsonObjectBuilder builder = (JsonObjectBuilder) arg;
        JsonBuilders.putString(builder, "title", citation.title);
        JsonBuilders.putString(builder, "url", citation.url);
        JsonBuilders.putString(builder, "snippet", citation.snippet);
        return UnitValue.INSTANCE;
    }
}
