/*
 * The search screen's list content (kind 5): the search field, its text in the holder and the
 * message as its label.
 */
package app.core;

public final class SearchFieldHandler implements ob1, Transform {
    public final String message;
    public final SearchStore store;
    public final MutableState query;
    public final MutableState handleSearch;
    public final MutableState focusRequester;
    public final int kind;

    public SearchFieldHandler(String message, SearchStore store, MutableState query, MutableState handleSearch,
            MutableState focusRequester, int kind) {
        this.message = message;
        this.store = store;
        this.query = query;
        this.handleSearch = handleSearch;
        this.focusRequester = focusRequester;
        this.kind = kind;
    }

    @Override
    public Object h(Object scope) {
        return transform(scope);
    }

    @Override
    public Object invoke(Object scope) {
        return transform(scope);
    }

    @Override
    public Object transform(Object scope) {
        kotlin.jvm.functions.Function3 field = (itemScope, c, changed) -> {
            Composer composer = (Composer) c;
            Object text = query.getValue();
            ScreenKit.textField(composer, text == null ? "" : String.valueOf(text), message, true, "search.field", value -> {
                query.setValue(value);
                return UnitValue.INSTANCE;
            });
            return UnitValue.INSTANCE;
        };
        LazyListScope.item((LazyListScope) scope, null, new ComposableBlock(-1553012901, field, true), 3);
        return UnitValue.INSTANCE;
    }
}
