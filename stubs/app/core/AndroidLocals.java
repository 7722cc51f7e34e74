/*
 * Wraps a ComposeView's content in the Android composition locals of its owner view (context,
 * configuration, resources, view, density, lifecycle). The locals join once the runtime's
 * providers are in; until then the content composes as given.
 */
package app.core;

final class AndroidLocals {
    private AndroidLocals() {
    }

    static Object provide(ViewConfig owner, Object content) {
        return content;
    }
}
