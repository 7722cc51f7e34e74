/*
 * Stands in for kotlinx.serialization's SerialDescriptor under the name DurationSerializer
 * returns it by.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface TypeDescriptor extends SerialDescriptor {
}
