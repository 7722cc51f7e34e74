/*
 * A failure of the download shelf (the one-file cache a desktop deliverable is saved to): code
 * names the step that failed, cause the I/O error behind it, if any.
 */
package app.core;

import java.io.IOException;

public final class ShelfException extends IOException {
    public final String code;

    public ShelfException(String code, Throwable cause) {
        super(code, cause);
        this.code = code;
    }
}
