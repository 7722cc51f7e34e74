/*
 * Stand-in for Compose's StringAnnotation under its shrunk name: a is the annotated value, such as
 * a link's URL.
 */
package app.core;

public final class sj3 {
    public final String a;

    public sj3(String value) {
        this.a = value;
    }
}
