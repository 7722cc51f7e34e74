/*
 * A lambda of AppHelpers2's shared constants by kind (see AppHelpers2's class initializer). No file
 * of the first commit reads those constants, so the lambda's body is not known; it keeps the kind
 * that the constant was built with and nothing more.
 */
package app.core;

public final class ce0 {
    public final int kind;

    public ce0(int kind) {
        this.kind = kind;
    }
}
