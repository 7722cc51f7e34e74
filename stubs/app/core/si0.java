/*
 * Stand-in for Compose UI's ContentType constants under their shrunk name: a username, b password,
 * c email address (the platform's autofill hints).
 */
package app.core;

public final class si0 {
    public static final ti0 a = new ti0(android.view.View.AUTOFILL_HINT_USERNAME);
    public static final ti0 b = new ti0(android.view.View.AUTOFILL_HINT_PASSWORD);
    public static final ti0 c = new ti0(android.view.View.AUTOFILL_HINT_EMAIL_ADDRESS);

    private si0() {
    }
}
