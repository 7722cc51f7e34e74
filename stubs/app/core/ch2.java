/*
 * Stand-in for Compose foundation's Orientation under the bundled build's short name that a lazy
 * list keeps its axis under; see Orientation (its values are of this type too).
 */
package app.core;

public class ch2 extends Orientation {
    ch2(String name) {
        super(name);
    }
}
