/*
 * Picks the string resource that says why the remote desktop list could not be loaded.
 */
package app.core;

import com.torderel.app.R;

public final class StatusTexts {
    private StatusTexts() {
    }

    public static int failureResId(DesktopFailure failure) {
        switch (failure.kind) {
            case SIGN_IN:
                return R.string.account_error_sign_in_required;
            case FORBIDDEN:
                return R.string.error_denied;
            case RATE_LIMITED:
                return R.string.account_error_rate_limited;
            case NETWORK:
            case NO_ANSWER:
                return R.string.error_not_connected;
            case BAD_RESPONSE:
                return R.string.error_invalid_response;
            case UNAVAILABLE:
                return R.string.people_unavailable;
            default:
                return R.string.desktops_load_failed;
        }
    }
}
