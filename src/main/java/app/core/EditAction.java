/*
 * The shell's edit action while a group's log is open: it opens the groups screen, where the group
 * is edited.
 */
package app.core;

public final class EditAction implements Supplier2 {
    private final Transform navigate;
    private final MutableState apiState;

    public EditAction(int variant, Transform navigate, MutableState apiState) {
        this.navigate = navigate;
        this.apiState = apiState;
    }

    @Override
    public Object invoke() {
        return navigate.transform(new Route("groups", 6, null));
    }
}
