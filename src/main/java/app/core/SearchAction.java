/*
 * The shell's search action: it opens the search screen.
 */
package app.core;

public final class SearchAction implements Supplier2 {
    private final Transform navigate;

    public SearchAction(int variant, Transform navigate) {
        this.navigate = navigate;
    }

    @Override
    public Object invoke() {
        return navigate.transform(new Route("search", 6, null));
    }
}
