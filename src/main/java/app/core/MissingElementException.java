/*
 * A NoSuchElementException subtype whose only addition is a constructor that passes the message
 * straight up.
 */
package app.core;

import java.util.NoSuchElementException;

public final class MissingElementException extends NoSuchElementException {
    public MissingElementException(String str) {
        super(str);
    }
}
