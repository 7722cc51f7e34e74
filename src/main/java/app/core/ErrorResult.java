/*
 * Result marker carrying a single InputError. equals compares kind by reference, while hashCode
 * and the Error(kind=...) string are built from kind, so kind must be non-null for hashing.
 */
package app.core;

public final class ErrorResult implements ResultMarker {
    public final InputError kind;

    public ErrorResult(InputError inputError) {
        this.kind = inputError;
    }

    @Override public final boolean equals(Object another) {
        if(this != another) {
            return another instanceof ErrorResult && this.kind == ((ErrorResult) another).kind;
        } else {
            return true;
        }
    }

    @Override public final int hashCode() {
        return this.kind.hashCode();
    }

    @Override public final String toString() {
        return "Error(kind=" + this.kind + ")";
    }
}
