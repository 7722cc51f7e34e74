/*
 * Stands in for the holder that rememberLauncherForActivityResult keeps: the launcher once it is
 * registered (CleanupTask kind 0 unregisters it).
 */
package app.core;

public final class LauncherRef {
    public RegistryLauncher launcher;
}
