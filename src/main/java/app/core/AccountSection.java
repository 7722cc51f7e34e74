/*
 * The account section's pieces that the account screens call: the signed-in account's id as the
 * header, and its details (display name over email) with the nickname's change: its button opens
 * the first commit's dialog of the nickname field (ComposeContentFunction 19) and its save
 * (ContentLambda5 3), which sends the name through the sign-in session (ActionTask, SearchUpdate);
 * the details restart through the first commit's ScreenContent 4.
 */
package app.core;

import com.torderel.app.R;
import kotlinx.coroutines.CoroutineScope;

public final class AccountSection {
    private AccountSection() {
    }

    public static void accountHeader(AuthSession session, String accountId, Composer composer, int changed) {
        ScreenKit.text(composer, accountId, ScreenKit.CAPTION, 0L, ScreenKit.tag("account.id"));
    }

    public static void accountDetails(AuthSession session, AccountInfo2 account, Composer composer, int changed) {
        composer.startRestartGroup(1703044514);
        MutableState name = ScreenKit.state(composer, account.displayName);
        MutableState busy = ScreenKit.state(composer, false);
        MutableState failed = ScreenKit.state(composer, false);
        MutableState open = ScreenKit.state(composer, false);
        CoroutineScope scope = (CoroutineScope) ScreenKit.remember(composer, () -> Effects.rememberScope(composer));
        if ((Boolean) open.getValue()) {
            ScreenKit.group(composer, 1703044517, () -> d94.a(new ActionCallback(open, 2),
                    ComposableLambdas.remember(1703044515, new ContentLambda5(account, scope, session, name, busy, failed, open), composer),
                    null, null, null, ComposableLambdas.remember(1703044516, new ComposeContentFunction((MutableValue) name, (Object) busy, failed, 19), composer), null,
                    0L, 0L, 0L, 0L, null, composer, 0, 0, 0));
        }
        ScreenKit.column(composer, ScreenKit.tag("account.details"), 2.0f, () -> {
            ScreenKit.text(composer, account.displayName, ScreenKit.TITLE);
            ScreenKit.text(composer, account.email, ScreenKit.CAPTION);
            ScreenKit.button(composer, ScreenKit.PLAIN, ScreenKit.string(composer, R.string.action_edit), true, "account.nickname", () -> {
                name.setValue(account.displayName);
                failed.setValue(false);
                open.setValue(true);
                return UnitValue.INSTANCE;
            });
        });
        RecomposeScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new ScreenContent(4, session, account));
        }
    }
}
