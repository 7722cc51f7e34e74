/*
 * A value tracked over a range of text: its start and end, its kind, the value and a detail
 * (SessionTokenService compares two of them as equivalent when all five agree).
 */
package app.core;

public final class TrackedValue {
    public final int start;
    public final int end;
    public final int kind;
    public final Object value;
    public final Object detail;

    public TrackedValue(int start, int end, int kind, Object value, Object detail) {
        this.start = start;
        this.end = end;
        this.kind = kind;
        this.value = value;
        this.detail = detail;
    }
}
