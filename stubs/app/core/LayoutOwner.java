/*
 * Stand-in for Compose UI's PopupLayout: the view that a popup's content lives in, added to the
 * window manager over the app's window. bind hands it the popup's current parameters.
 */
package app.core;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class LayoutOwner extends FrameLayout {
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams params;
    public Supplier2 onDismissRequest;
    public Placement properties;
    public String testTag;
    public LayoutDirection layoutDirection;

    public LayoutOwner(Context context) {
        super(context);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
    }

    public void bind(Supplier2 onDismissRequest, Placement properties, String testTag, LayoutDirection layoutDirection) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.testTag = testTag;
        this.layoutDirection = layoutDirection;
        setContentDescription(testTag);
        setLayoutDirection(layoutDirection == LayoutDirection.Rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
    }

    /** The window manager places the popup's window, so its position can always be taken. */
    public boolean getCanCalculatePosition() {
        return true;
    }

    /** Drops the popup's content. */
    public void disposeComposition() {
        removeAllViews();
    }
}
