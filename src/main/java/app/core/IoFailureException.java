/*
 * An IOException with no message. HttpRequestClient.toApiError maps it to ErrorCode.LOCAL_ONLY.
 */
package app.core;

import java.io.IOException;

public final class IoFailureException extends IOException {
    public IoFailureException() {
    }
}
