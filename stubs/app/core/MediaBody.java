/*
 * The body ActionTask2 kind 18 builds from the current media slot value and text.
 */
package app.core;

public final class MediaBody {
    public final ModelValue media;
    public final DataValue text;

    public MediaBody(ModelValue media, DataValue text) {
        this.media = media;
        this.text = text;
    }
}
