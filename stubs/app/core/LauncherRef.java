/*
 * Stands in for the holder that rememberLauncherForActivityResult keeps: the launcher once it is
 * registered (CleanupTask kind 0 unregisters it). It is the launcher that the screen gets.
 */
package app.core;

public final class LauncherRef extends ImagePicker {
    public RegistryLauncher launcher;

    // The launcher that the composition hands out: it launches through the registered one.
    @Override
    public void launch(Object input) {
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        launcher.launch(input);
    }
}
