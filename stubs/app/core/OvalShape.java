/*
 * Stand-in for Compose's RoundedCornerShape made with one corner size for all four corners; a
 * large size gives a pill.
 */
package app.core;

public final class OvalShape extends CornerShape {
    public OvalShape(float radius) {
        super(new DpCornerSize(radius), new DpCornerSize(radius), new DpCornerSize(radius), new DpCornerSize(radius));
    }
}
