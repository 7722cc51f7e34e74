/*
 * Stand-in for Compose UI's LocalClipboardManager under the name TraceSheet reads it by.
 */
package app.core;

public final class PlatformLocals {
    public static final SlotFlow clipboard = AndroidLocals.LocalClipboard;

    private PlatformLocals() {
    }
}
