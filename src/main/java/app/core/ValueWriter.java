/*
 * Writes a value into a target object; implementations may fail with IOException.
 */
package app.core;

import java.io.IOException;

public interface ValueWriter {
  void write(Object target, Object value) throws IOException;
}
