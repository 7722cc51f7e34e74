/*
 * The account section's pieces that the account screens call: the signed-in account's id as the
 * header, and its details (display name over email).
 */
package app.core;

public final class AccountSection {
    private AccountSection() {
    }

    public static void accountHeader(AuthSession session, String accountId, Composer composer, int changed) {
        ScreenKit.text(composer, accountId, ScreenKit.CAPTION, 0L, ScreenKit.tag("account.id"));
    }

    public static void accountDetails(AuthSession session, AccountInfo2 account, Composer composer, int changed) {
        ScreenKit.column(composer, ScreenKit.tag("account.details"), 2.0f, () -> {
            ScreenKit.text(composer, account.displayName, ScreenKit.TITLE);
            ScreenKit.text(composer, account.email, ScreenKit.CAPTION);
        });
    }
}
