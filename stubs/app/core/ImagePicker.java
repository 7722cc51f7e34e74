/*
 * Stand-in for AndroidX's ActivityResultLauncher as the screens are handed it: launch starts the
 * request with its input (MIME types, a permission name, an intent). The callers name the
 * launch after what their launcher asks for.
 */
package app.core;

public abstract class ImagePicker {
    public abstract void launch(Object input);

    public final void requestPermission(String permission) {
        launch(permission);
    }

    public final void show(Object input) {
        launch(input);
    }
}
