/*
 * The AI composer bar's attach menu entries that pick a file: they close the menu and launch the
 * picker, kind 1 for images and 0 for any file.
 */
package app.core;

public final class HandlerCallback implements db1 {
    public final ImagePicker picker;
    public final boolean hostMode;
    public final MutableState menuOpen;
    public final int kind;

    public HandlerCallback(ImagePicker picker, boolean hostMode, MutableState menuOpen, int kind) {
        this.picker = picker;
        this.hostMode = hostMode;
        this.menuOpen = menuOpen;
        this.kind = kind;
    }

    @Override
    public Object a() {
        menuOpen.setValue(Boolean.FALSE);
        picker.launch(new String[]{kind == 1 ? "image/*" : "*/*"});
        return UnitValue.INSTANCE;
    }
}
