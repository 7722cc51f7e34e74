/*
 * Stand-in for Compose's PaddingValues under another of its callers' names; see DrawPadding.
 */
package app.core;

public class PaddingSpec extends DrawPadding {
    public PaddingSpec(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
