/*
 * A sheet's dismiss action as its semantics set it: it runs the dismiss request and reports the
 * action handled.
 */
package app.core;

public final class SupplierWrapper implements Supplier2 {
    private final Supplier2 onDismissRequest;

    public SupplierWrapper(Supplier2 onDismissRequest, int kind) {
        this.onDismissRequest = onDismissRequest;
    }

    @Override
    public Object invoke() {
        onDismissRequest.invoke();
        return Boolean.TRUE;
    }
}
