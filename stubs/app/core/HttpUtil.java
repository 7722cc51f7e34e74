/*
 * Stands in for OkHttp's internal utilities as bundled into app.core (header parsing offsets, the
 * empty body, quiet closing, the thread name prefix); hands on to OkHttp's own.
 */
package app.core;

import java.io.Closeable;

import okhttp3.ResponseBody;
import okhttp3.internal._UtilCommonKt;
import okhttp3.internal._UtilJvmKt;

public final class HttpUtil {
    public static final ResponseBody EMPTY_RESPONSE = ResponseBody.EMPTY;
    public static final String THREAD_NAME_PREFIX = _UtilJvmKt.okHttpName;

    private HttpUtil() {
    }

    // Bit 4 of mask stands for an end that was not given: the end of the string.
    public static int delimiterIndex(String text, char delimiter, int start, int end, int mask) {
        return indexOfChar(text, delimiter, start, (mask & 4) != 0 ? text.length() : end);
    }

    public static int indexOfChar(String text, char delimiter, int start, int end) {
        return _UtilCommonKt.delimiterOffset(text, delimiter, start, end);
    }

    public static int skipWhitespace(int start, String text, int end) {
        return _UtilCommonKt.indexOfFirstNonAsciiWhitespace(text, start, end);
    }

    public static int trimEnd(int start, String text, int end) {
        return _UtilCommonKt.indexOfLastNonAsciiWhitespace(text, start, end);
    }

    public static void closeQuietly(Closeable closeable) {
        _UtilCommonKt.closeQuietly(closeable);
    }
}
