/*
 * The people screen's companies tab: the companies found (items, a to the list), the open one
 * (current, attributes to the bar title), whether a search is running and its error message.
 * The store publishes it as a CompanyStatus.
 */
package app.core;

import java.util.List;

public class DetailState {
    public final List items;
    public final List a;
    public final Attributes current;
    public final Attributes attributes;
    public final boolean loading;
    public final Integer message;

    public DetailState(List items, Attributes current, boolean loading, Integer message) {
        this.items = items;
        this.a = items;
        this.current = current;
        this.attributes = current;
        this.loading = loading;
        this.message = message;
    }
}
