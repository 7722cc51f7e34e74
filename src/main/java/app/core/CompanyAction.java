/*
 * Opens a company of the people screen's companies tab: the friends store searches with its key,
 * which makes it the tab's current company.
 */
package app.core;

public final class CompanyAction implements CompletionHandler {
    private final FriendsStore friends;

    // kind 3 is the only one its caller makes.
    public CompanyAction(FriendsStore friends, int kind) {
        this.friends = friends;
    }

    @Override
    public Object transform(Object company) {
        friends.search(((Attributes) company).key);
        return UnitValue.INSTANCE;
    }
}
