/*
 * Maps the gateway phase, approval errors, compute error codes and privacy reasons to the string
 * resources the screens show for them. Phase labels and the server error take one format argument
 * (the host or detail, the server's message).
 */
package app.core;

import com.torderel.app.R;

public final class ResourceMappers {
    private ResourceMappers() {
    }

    public static int phaseLabelRes(GatewayPhase phase) {
        switch (phase) {
            case CONNECTING:
                return R.string.gateway_phase_connecting;
            case CONNECTED:
                return R.string.gateway_phase_connected;
            case OFFLINE:
                return R.string.gateway_phase_offline;
            default:
                return R.string.gateway_phase_not_configured;
        }
    }

    public static int errorLabelRes(ApprovalError error) {
        switch (error) {
            case SERVER:
                return R.string.gateway_error_server;
            case APPROVAL_EXPIRED:
                return R.string.gateway_error_approval_expired;
            case APPROVAL_FORBIDDEN:
                return R.string.gateway_error_approval_forbidden;
            case APPROVAL_GONE:
                return R.string.gateway_error_approval_gone;
            default:
                return R.string.gateway_error_decision_failed;
        }
    }

    public static int computeErrorLabelRes(ComputeErrorCode code) {
        switch (code) {
            case SIGN_IN_REQUIRED:
                return R.string.compute_error_sign_in_required;
            case NOT_CONNECTED:
                return R.string.compute_error_not_connected;
            case UNTRUSTED_CERTIFICATE:
                return R.string.compute_error_untrusted_certificate;
            case INVALID_RESPONSE:
                return R.string.compute_error_invalid_response;
            case UNSAFE_HANDOFF_URL:
                return R.string.compute_error_unsafe_handoff_url;
            case INSUFFICIENT_FUNDS:
                return R.string.compute_error_insufficient_funds;
            case FORBIDDEN_ENFORCED:
                return R.string.compute_error_forbidden_enforced;
            case UNSUPPORTED:
                return R.string.compute_error_unsupported;
            case CONFLICT:
                return R.string.compute_error_conflict;
            case STOCKOUT:
                return R.string.compute_error_stockout;
            case RATE_LIMITED:
                return R.string.compute_error_rate_limited;
            default:
                return R.string.compute_error_server;
        }
    }

    public static int privacyReasonLabelRes(PrivacyReason reason) {
        return R.string.compute_privacy_enforced;
    }
}
