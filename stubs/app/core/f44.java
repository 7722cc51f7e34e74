/*
 * Stand-in for androidx's VersionedParcel under its shrunk name: a reader and writer of keyed
 * fields that shares its three class-lookup caches (a, b, c) with the readers it forks (a()).
 */
package app.core;

public abstract class f44 {
    public final qq a;
    public final qq b;
    public final qq c;

    public f44(qq a, qq b, qq c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** A reader for the nested parcelable at the current position. */
    public abstract f44 a();

    /** Moves to the field with the key; false when it is absent. */
    public abstract boolean e(int key);

    /** Starts writing the field with the key. */
    public abstract void h(int key);
}
