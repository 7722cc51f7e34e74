/*
 * Maps an ErrorCode (why a call to one of the app's servers failed) to the string resource the
 * screens show for it, in banners and failed downloads.
 */
package app.core;

import com.torderel.app.R;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static int messageFor(ErrorCode code) {
        switch (code) {
            case INVALID_EMAIL:
                return R.string.error_invalid_email;
            case INVALID_PASSWORD:
                return R.string.error_invalid_password;
            case INVALID_CREDENTIALS:
                return R.string.error_invalid_credentials;
            case PASSWORD_UNAVAILABLE:
                return R.string.error_password_unavailable;
            case ACCOUNT_UNAVAILABLE:
                return R.string.error_account_unavailable;
            case DENIED:
                return R.string.error_denied;
            case EXPIRED:
            case APPROVAL_EXPIRED:
                return R.string.error_expired;
            case CANCELLED:
                return R.string.error_cancelled;
            case SIGN_IN_REQUIRED:
                return R.string.account_error_sign_in_required;
            case RATE_LIMITED:
                return R.string.account_error_rate_limited;
            case SERVICE_UNAVAILABLE:
                return R.string.people_unavailable;
            case NOT_CONNECTED:
            case TRANSPORT:
            case TIMEOUT:
                return R.string.error_not_connected;
            case UNTRUSTED_CERTIFICATE:
            case UNTRUSTED_VERIFICATION_ADDRESS:
                return R.string.error_untrusted;
            case INVALID_RESPONSE:
                return R.string.error_invalid_response;
            case STORAGE:
                return R.string.people_storage_error;
            case LOCAL_ONLY:
                return R.string.error_local_only;
            case INVALID_REQUEST:
                return R.string.default_error_message;
            default:
                return R.string.error_unexpected;
        }
    }

    // The sign-in screen's name for the same mapping.
    public static int messageRes(ErrorCode code) {
        return messageFor(code);
    }
}
