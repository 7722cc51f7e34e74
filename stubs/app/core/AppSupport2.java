/*
 * Stands in for AndroidX Lifecycle Compose's LocalLifecycleOwner under another bundled name; it is
 * the same local as LifecycleLocals.local.
 */
package app.core;

public final class AppSupport2 {
    public static final SlotFlow localLifecycleOwner = LifecycleLocals.local;
}
