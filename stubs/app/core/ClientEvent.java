/*
 * Stands in for the Firebase encoders' Protobuf annotation (its field tag) under the name the
 * bundled build gave it; a field descriptor's properties are keyed by this class.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClientEvent {
    int tag();
}
