/*
 * Wraps a non-null string so that equality, hashing and printing all follow that string alone; the
 * constructor throws NullPointerException for null.
 */
package app.core;

public final class TextValue {
    public final String value;

    public TextValue(String str) {
        str.getClass();
        this.value = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any object that is not a TextValue, including null, is unequal.
        if (!(obj instanceof TextValue)) {
            return false;
        }
        String str = ((TextValue) obj).value;
        return Equality.areEqual(this.value, str);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.value;
    }
}
