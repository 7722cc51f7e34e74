/*
 * Stands in for kotlinx.serialization.json's JsonArrayBuilder under a renamed name: elements are
 * appended to its list and build wraps them in a JsonArray.
 */
package app.core;

import java.util.ArrayList;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

public final class ListBuilder {
    public final ArrayList items = new ArrayList();
    public final ArrayList elements = items;

    public final boolean add(JsonElement element) {
        return items.add(element);
    }

    public final JsonArray build() {
        return new JsonArray(items);
    }
}
