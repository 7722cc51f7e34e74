/*
 * The click of a people-screen tab button: selects its CompanyFilter in the screen's filter state.
 */
package app.core;

public final class FilterSelector implements Supplier2 {
    public final int kind;
    public final CompanyFilter filter;
    public final MutableState selected;

    public FilterSelector(int kind, CompanyFilter filter, MutableState selected) {
        this.kind = kind;
        this.filter = filter;
        this.selected = selected;
    }

    @Override
    public Object invoke() {
        selected.setValue(filter);
        return UnitValue.INSTANCE;
    }
}
