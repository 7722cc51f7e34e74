/*
 * Stands in for the Firebase encoders' AtProtobuf value: a ClientEvent (Protobuf) property that
 * gives a field its protobuf tag.
 */
package app.core;

import java.lang.annotation.Annotation;

public final class ProtoEncoder implements ClientEvent {
    private final int tag;

    public ProtoEncoder(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ClientEvent.class;
    }
}
