/*
 * Exception type that hands its three strings unchanged to BaseException.
 */
package app.core;

public final class ErrorDetails extends BaseException {
    public ErrorDetails(String str, String str2, String str3) {
        super(str, str2, str3);
    }
}
