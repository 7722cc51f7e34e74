/*
 * Writer for string and boolean JSON values.
 */
package app.core;

import java.io.IOException;

public interface JsonValueWriter {
    JsonValueWriter stringValue(String str) throws IOException;

    JsonValueWriter booleanValue(boolean z) throws IOException;
}
