/*
 * Click action that opens an image picker: kind 0 the avatar screen's photo pick, kind 1 the chat
 * composer's attach button. Both launch the picker with the image MIME types, in the form the
 * app's other document launcher takes (an array of MIME types, as the recorder's audio pick).
 */
package app.core;

public final class PickerLambda implements Invokable0 {
    public final ImagePicker picker;
    public final int kind;

    public PickerLambda(ImagePicker picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        picker.launch(new String[]{"image/*"});
        return UnitValue.INSTANCE;
    }
}
