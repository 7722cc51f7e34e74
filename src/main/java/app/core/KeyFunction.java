/*
 * Maps a field name to that string field of the given JSON object, so that joining field names
 * gives a key such as team:channel:author.
 */
package app.core;

import kotlinx.serialization.json.JsonObject;

public final class KeyFunction implements Transform {
    public final JsonObject json;

    public KeyFunction(JsonObject json) {
        this.json = json;
    }

    @Override
    public Object transform(Object name) {
        return JsonFields.requireString((String) name, json);
    }
}
