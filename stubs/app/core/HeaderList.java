/*
 * Stands in for OkHttp's Headers as the header builder makes them: names at even indices, each
 * followed by its value.
 */
package app.core;

public final class HeaderList {
    public final String[] namesAndValues;

    public HeaderList(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
