/*
 * Stands in for Firebase's ObjectEncoder as registered per class: writes one value to a
 * ValueEncoderWriter.
 */
package app.core;

public interface EncoderAdapter extends ValueWriter {
}
