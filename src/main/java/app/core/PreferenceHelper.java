/*
 * Builds the event that ends an event stream with a failure: the cause (null when the server
 * answered with a status that is not a stream) and the HTTP status code, when there was a response.
 */
package app.core;

public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static StreamFailure failure(Throwable cause, Integer code) {
        return new StreamFailure(cause, code);
    }

    public static final class StreamFailure {
        public final Throwable cause;
        public final Integer code;

        StreamFailure(Throwable cause, Integer code) {
            this.cause = cause;
            this.code = code;
        }

        @Override
        public String toString() {
            return "StreamFailure(cause=" + cause + ", code=" + code + ")";
        }
    }
}
