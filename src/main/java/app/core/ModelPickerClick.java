/*
 * Click of the AI composer bar's model picker: opens the peer picker in host mode, else the model
 * picker.
 */
package app.core;

public final class ModelPickerClick implements db1 {
    public final int kind;
    public final MutableState modelPicker;
    public final MutableState peerPicker;
    public final boolean hostMode;

    public ModelPickerClick(int kind, MutableState modelPicker, MutableState peerPicker, boolean hostMode) {
        this.kind = kind;
        this.modelPicker = modelPicker;
        this.peerPicker = peerPicker;
        this.hostMode = hostMode;
    }

    @Override
    public Object a() {
        (hostMode ? peerPicker : modelPicker).setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
