/*
 * Stands in for the window library's consumer of window layout info as bundled into app.core:
 * told each new layout of the window's display features.
 */
package app.core;

import androidx.window.extensions.layout.WindowLayoutInfo;

public interface LayoutInfoConsumer {
    void accept(WindowLayoutInfo info);
}
